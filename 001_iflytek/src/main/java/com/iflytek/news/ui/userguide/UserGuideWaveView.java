/*
 * Draws expanding, fading elliptical rings. While the view is running, a self-rescheduling
 * runnable adds a new ring every mSpeed ms. onDraw asks each ring for its current rectangle and
 * removes any ring that returns null, either because its lifetime has passed or because it crossed
 * the top or bottom of the view. While any ring is left, onDraw schedules another redraw 20 ms
 * later. Ring size runs from the initial radii to maximum radii, which by default come from the
 * view size in onSizeChanged.
 */
package com.iflytek.news.ui.userguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserGuideWaveView extends View {

    private static final String TAG = "UserGuideWaveView";
    private Paint mPaint;
    /**
     * Lifetime of each ring in ms; mSpeed is the interval in ms between new rings.
     */
    long mDuration = 3000;
    boolean mIsRunning;
    int mSpeed = 400;
    float mInitialRadiusX;
    float mInitialRadiusY;
    private List<Circle> mCircleList = new ArrayList<>() ;
    /**
     * Reschedules itself only while mIsRunning is true. After stopWave, a run that is already
     * posted still adds one more ring and then stops.
     */
    Runnable mCreateCircle = new Runnable() {
        @Override
        public void run() {
            newCircle();

            if (mIsRunning) {
                postDelayed(mCreateCircle, mSpeed);
            }
        }
    };
    float mMaxRadiusY;
    float mMaxRadiusX;
    float mInitAlpha = 1;
    float mEndAlpha = 0;
    /**
     * Fraction of the view size used for the default maximum radii.
     */
    private float mMaxRadiusRate = 0.85f;
    private boolean mMaxRadiusSet;
    Interpolator mInterpolator;
    RectF mDrawEllipseRect;
    int mCenterOffsetY;

    public UserGuideWaveView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(1);
        setStyle(Paint.Style.STROKE);
        setColor(getResources().getColor(R.color.gray_c3));
        mDrawEllipseRect = new RectF(0,0,0,0);

        setInitialRadius(37.5f, 13f);
        mCenterOffsetY = getResources().getDimensionPixelSize(R.dimen.news_guide_wave_view_middle_offset_y);

    }

    public UserGuideWaveView(Context context){
        this(context, null);
    }

    public void setStyle(Paint.Style style){
        mPaint.setStyle(style);
    }

    public void setColor(int color){
        mPaint.setColor(color);
    }

    public void setInitialRadius(float x,float y){
        mInitialRadiusX = x;
        mInitialRadiusY = y;
    }

    public void startWave(){
        NewsLog.debug(TAG, "startWave()| mIsRunning= " + mIsRunning);
        // The guard prevents a second self-rescheduling chain, which would double the ring rate.
        // invalidate restarts the draw loop, which stops whenever the list is empty.
        if (!mIsRunning) {
            mIsRunning = true;
            mCreateCircle.run();
        }
        invalidate();
    }

    public void stopWave(){
        mIsRunning = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Unless setMaxRadius was called, the maximum radii are 85% of half the size; for example,
        // a width of 200 gives mMaxRadiusX = 85.
        if (!mMaxRadiusSet) {
            mMaxRadiusX = w * mMaxRadiusRate / 2;
            mMaxRadiusY = h * mMaxRadiusRate / 2;
        }

        // Changes whichever RectF is current, including one passed to setDrawEllipseRect.
        mDrawEllipseRect.left = 0;
        mDrawEllipseRect.right = w;
        mDrawEllipseRect.top = 0;
        mDrawEllipseRect.bottom = h;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
        mMaxRadiusRate = maxRadiusRate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator<Circle> iterator = mCircleList.iterator();
        while (iterator.hasNext()) {
            Circle circle = iterator.next();
            RectF rect = circle.getDrawingRect();
            if (rect != null) {
                mPaint.setAlpha(circle.getAlpha());
                canvas.drawOval(rect, mPaint);
            }
            else {
                iterator.remove();
            }
        }

        // The redraw loop keeps itself going every 20 ms and ends once the last ring has been
        // removed.
        if (mCircleList.size() > 0) {
            postInvalidateDelayed(20);
        }
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    public void setMaxRadius(float maxRadiusX,float maxRadiusY){
        mMaxRadiusX = maxRadiusX;
        mMaxRadiusY = maxRadiusY;

        mMaxRadiusSet = true;
    }

    public void setSpeed(int speed) {
        mSpeed = speed;
    }

    class Circle {
        /**
         * Added to the centre Y and increased by 0.5 after each successful draw, so each ring
         * drifts downward frame by frame.
         */
        private float mCenterDX;
        private long mCreateTime;
        private RectF mDrawingRect;
        private final UserGuideWaveView waveView;

        public Circle(UserGuideWaveView waveView) {
            this.waveView = waveView;
            mCreateTime = System.currentTimeMillis();
            mDrawingRect = new RectF();
        }

        public int getAlpha() {
            // Linear from mInitAlpha to mEndAlpha; at percent 0.5 with the defaults, this gives
            // 255 + (0 - 255) * 0.5 = 127.
            float initAlpha = mInitAlpha * 255;
            return Math.max((int) (initAlpha + (mEndAlpha * 255 - initAlpha)
                    * getCurrentPercent()), 0);
        }

        private float getCurrentPercent() {
            float percent = 1.0f * (System.currentTimeMillis() - mCreateTime)
                    / waveView.mDuration;
            // Past the lifetime, the raw value above 1 is returned so that getDrawingRect drops
            // the ring. The interpolator is applied only within range.
            if (percent > 1 || waveView.mInterpolator == null) {
                return percent;
            }

            float hp = waveView.mInterpolator.getInterpolation(percent);
            return hp;
        }

        public RectF getDrawingRect() {
            float percent = getCurrentPercent();
            // Before layout, the rectangle's bottom is 0, so rings created then are discarded at
            // the next draw.
            if (percent > 1 || waveView.mDrawEllipseRect.bottom <= 0) {
                return null;
            }

            // Example: initial 37.5 and maximum 85 at percent 0.5 give 37.5 + 47.5 * 0.5 = 61.25.
            float radiusX = waveView.mInitialRadiusX + (waveView.mMaxRadiusX - waveView.mInitialRadiusX) * percent;
            float radiusY = waveView.mInitialRadiusY + (waveView.mMaxRadiusY - waveView.mInitialRadiusY) * percent;
            float centerX = waveView.mDrawEllipseRect.left + waveView.getWidth() / 2;
            float centerY = waveView.mDrawEllipseRect.top + waveView.mCenterOffsetY + mCenterDX;

            // A ring that reaches the top or bottom of the view is removed, even if its lifetime
            // has not passed.
            if (centerY - radiusY < 0 || centerY + radiusY > waveView.mDrawEllipseRect.bottom) {
                return null;
            }

            mDrawingRect.set(centerX-radiusX, centerY -radiusY, centerX + radiusX , centerY + radiusY);
            mCenterDX = (float) (mCenterDX + 0.5);
            return mDrawingRect;
        }

    }

    public void setInterpolator(Interpolator interpolator){
        mInterpolator = interpolator;
    }

    public void setDrawEllipseRect(RectF drawEllipseRect) {
        mDrawEllipseRect = drawEllipseRect;
    }

    final void newCircle() {
        Circle circle = new Circle(this);
        mCircleList.add(circle);
    }
}
