/*
 * Image view with two separate effects: startWaterDown shows a water drawable and turns off the
 * circle, while startWaterUp makes onDraw paint a filled circle in the red_FF463D color over the
 * image, whose opacity setCircleAlpha then drives. stopWaterDown clears only the image, and
 * stopWaterUp clears only the circle flag.
 */
package com.iflytek.news.ui.userguide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;

public class UserGuideDropWaterView extends ImageView {


    private static final String TAG = "DropWaterView";
    private int mCircleAlpha = 255;
    private Paint mCirclePaint;
    private boolean mWaterUpFlag = false;

    public UserGuideDropWaterView(Context context) {
        this(context, null);
    }

    public UserGuideDropWaterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserGuideDropWaterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setColor(getResources().getColor(R.color.red_FF463D));
    }

    public void startWaterDown() {
        stopWaterUp();
        setImageResource(R.drawable.drawable_total_water);
    }

    public void stopWaterDown() {
        setImageDrawable(null);
    }

    public void startWaterUp() {
        mWaterUpFlag = true;
        // Resets the circle to fully opaque without calling invalidate, so the circle appears on
        // the next redraw.
        mCircleAlpha = 255;
    }

    public void stopWaterUp() {
        // The circle also stays until the next redraw, since no invalidate is called here.
        mWaterUpFlag = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mWaterUpFlag) {
            NewsLog.debug(TAG, "onDraw()| width= " + getWidth() + " height= " + getHeight());
            mCirclePaint.setAlpha(mCircleAlpha);
            // For example, a 100x80 view gets a circle centred at (50,40) with radius 50, because
            // of integer division by 2.
            canvas.drawCircle(getWidth() / 2 , getHeight() / 2, getWidth() / 2, mCirclePaint);
        }
    }

    /**
     * 按比例设置圆的透明度
     *
     * @param fraction 0到1之间的比例
     */
    public void setCircleAlpha(float fraction) {
        // A fraction of 0.5 gives alpha 127; values outside 0 to 1 are passed to the paint without
        // clamping.
        mCircleAlpha = (int) (255f * fraction);
        invalidate();
    }
}
