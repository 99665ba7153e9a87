/*
 * A scale animation that applies the normal scale and also records, on each frame, the current X
 * and Y factors between their start and end values. Callers read these factors through the getters
 * while the animation runs.
 */
package com.iflytek.news.base.skin.customView;

import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;

/**
 * 自定制的ScaleAnimation，主要为XProgressView对控件大小实现动画效果。
 * 继承并实现了ScaleAnimation的所有功能，主要添加了evaluatedProgressX\
 * evaluatedProgressY两个double值，记录当前动画从from到to的值 <br/>
 *
 */
public class SizeEvaluateScaleAnimation extends ScaleAnimation {

    private static final String TAG = "XProgressView_SizeEvaluateScaleAnimation";

    /**
     * The constructor's float bounds are copied as doubles so the per-frame blend below is
     * computed in double precision.
     */
    private double mFromX;
    private double mToX;

    private double mFromY;
    private double mToY;

    public SizeEvaluateScaleAnimation(float fromX, float toX, float fromY, float toY, int pivotXType, float pivotXValue,
                                      int pivotYType, float pivotYValue) {
        super(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue);

        mFromX = fromX;
        mToX = toX;

        mFromY = fromY;
        mToY = toY;

    }

    private double mEvaluatedProgressX;
    private double mEvaluatedProgressY;

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The values use interpolatedTime, so the interpolator shapes them too. For example, fromX
        // 1 and toX 2 at time 0.25 give 1*0.75 + 2*0.25 = 1.25.
        super.applyTransformation(interpolatedTime, transformation);

        // 添加自己的计算动作

        mEvaluatedProgressX = mFromX * (1 - interpolatedTime) + mToX * interpolatedTime;
        mEvaluatedProgressY = mFromY * (1 - interpolatedTime) + mToY * interpolatedTime;
    }

    /**
     * Until the first frame is applied, both factors read 0 rather than their start values.
     */
    public float getEvaluatedProgressFactorX() {
        return (float) mEvaluatedProgressX;
    }

    public float getEvaluatedProgressFactorY() {
        return (float) mEvaluatedProgressY;
    }
}
