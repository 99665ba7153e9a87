/*
 * Keeps an image view's height tied to its width by a width-to-height ratio. The ratio is read
 * from styled attributes at construction and can be replaced with setRatio. onMeasure derives the
 * height from the offered width, clamps both sizes to the bounds, and hands exact specs to the
 * parent measure.
 */
package com.iflytek.news.ui.news.template;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.iflytek.res.Styleable;
import com.iflytek.skin.manager.view.ShadowImageView;

/**
 * 一个宽高比固定的ImageView
 */
public class EqualityRatioImageView extends ShadowImageView {

    /**
     * With these defaults the clamping in onMeasure leaves both sizes unchanged.
     */
    private int maxWidth = Integer.MAX_VALUE, minWidth = Integer.MIN_VALUE, maxHeight = Integer.MAX_VALUE, minHeight = Integer.MIN_VALUE;
    // 宽高比 宽/高
    private float ratio;

    public EqualityRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.app);
        // Attribute index 0 is the ratio; when absent it defaults to 1, a square.
        ratio = a.getFloat(0, 1);
        a.recycle();
    }

    public EqualityRatioImageView(Context context) {
        this(context, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 300 with ratio 1.5 gives height 200; a ratio of 0 falls back to the
        // height spec's size instead of dividing by it.
        int measuredHeight = (0f == ratio)? MeasureSpec.getSize(heightMeasureSpec) : (int) (measuredWidth / ratio);

        int realWidth = Math.min(Math.max(measuredWidth, minWidth), maxWidth);
        int realHeight = Math.min(Math.max(measuredHeight, minHeight), maxHeight);

        super.onMeasure(
                MeasureSpec.makeMeasureSpec(realWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY));
    }

    /**
     * No relayout is requested here, so the new ratio applies at the next measure pass.
     */
    public final void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
