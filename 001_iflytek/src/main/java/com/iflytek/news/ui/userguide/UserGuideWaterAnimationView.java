/*
 * Runs the water part of the intro as a chain of timed steps, each started from the end of the
 * previous one. The wave rings start first; 300 ms later a drop falls, then rises while its size
 * grows, and finally this view shrinks slightly while the drop's circle fades out. The scaleX
 * animator's end notifies the listener, which is how the surrounding guide knows to show its next
 * stage. Pixel distances and radii are read from dimension resources in the constructor.
 */
package com.iflytek.news.ui.userguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;

public class UserGuideWaterAnimationView extends FrameLayout{

    private static final String TAG = "AllAnimationView";
    /**
     * Start translationY of the falling drop, always 0; the other distance and radius fields are
     * filled from dimension resources in the constructor.
     */
    private float mWaterDownFromX = 0;
    private float mWaterDownToX = 0;
    private int mWaterUpFromRadius = 0;
    private int mWaterUpToRadius = 0;
    UserGuideDropWaterView mImgViewDropWater;
    private UserGuideWaveView mWaveView;
    private float mWaterUpToY = 0;
    WaterAnimationActionListener mListener;
    /**
     * Durations in milliseconds for the fall and for the rise with its radius growth.
     */
    private int mWaterDropDownTime = 300;
    private int mWaterRiseUpTime = 600;

    public UserGuideWaterAnimationView(Context context,
                                       AttributeSet attributeSet,
                                       int style) {
        super(context, attributeSet, style);
        initView(context);

        // Read after initView so the values are in pixels for the current density.
        mWaterDownFromX = 0;
        mWaterDownToX = getResources().getDimensionPixelSize(R.dimen.news_guide_drop_water_drop_down_distance);
        mWaterUpToY = getResources().getDimensionPixelSize(R.dimen.news_guide_drop_water_rise_up_to_y);
        mWaterUpFromRadius = getResources().getDimensionPixelSize(R.dimen.news_guide_drop_water_rise_up_from_radius);
        mWaterUpToRadius = getResources().getDimensionPixelSize(R.dimen.news_guide_drop_water_rise_up_to_radius);
    }

    public UserGuideWaterAnimationView(Context context){
        this(context, null);
    }

    public UserGuideWaterAnimationView(Context context,
                                       AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public static interface WaterAnimationActionListener{
        public void onShowAnimationEnd();
    }

    public void setActionListener(WaterAnimationActionListener listener){
        mListener = listener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_animation_view_water_relative,this);
        mImgViewDropWater = (UserGuideDropWaterView) findViewById(R.id.news_userguide_drop_water);
        mWaveView = (UserGuideWaveView) findViewById(R.id.news_userguide_wave_view);
    }

    public void startAnimation() {
        NewsLog.debug(TAG, "startAnimation()");
        // Decelerate makes the rings grow fast and then slow; they start 300 ms before the drop
        // falls.
        mWaveView.setInterpolator(new DecelerateInterpolator());
        mWaveView.startWave();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showWaterDropDown();
            }
        }, 300);
    }

    final void showWaterDropDown() {
        NewsLog.debug(TAG, "showWaterDropDown()");

        mImgViewDropWater.setVisibility(VISIBLE);
        mImgViewDropWater.startWaterDown();
        // Falls from 0 to mWaterDownToX in 300 ms. The curve (1, 0, 0.93, 0.1) starts slowly and
        // speeds up near the end, and the end of the fall triggers the rise.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgViewDropWater, "translationY", mWaterDownFromX, mWaterDownToX).setDuration(mWaterDropDownTime);
        Interpolator interpolator = PathInterpolatorCompat.create(1f, 0f, 0.93f, 0.1f);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mImgViewDropWater.stopWaterDown();
                showWaterUp();
            }
        });
        objectAnimator.start();
    }

    final void showWaterUp() {
        NewsLog.debug(TAG, "showWaterUp()");

        mImgViewDropWater.startWaterUp();
        // Y control points outside 0..1 make the motion dip back slightly at the start and
        // overshoot before settling. The same interpolator drives the position and the radius so
        // that they stay in step.
        Interpolator interpolator = PathInterpolatorCompat.create( 0.22f, -0.34f, 0.32f, 1.4f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mImgViewDropWater, "translationY", mWaterDownToX, mWaterUpToY).setDuration(mWaterRiseUpTime);
        objectAnimator.setInterpolator(interpolator);
        objectAnimator.start();

        // ObjectAnimator resolves "dropUpWaterRadius" to setDropUpWaterRadius. Only this animator
        // has a listener, and because its duration equals the rise's, the speakers step starts
        // when both finish.
        ObjectAnimator objectAnimatorRadius = ObjectAnimator.ofInt(this, "dropUpWaterRadius", mWaterUpFromRadius, mWaterUpToRadius).setDuration(mWaterRiseUpTime);
        objectAnimatorRadius.setInterpolator(interpolator);
        objectAnimatorRadius.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showSpeakers();
            }
        });
        objectAnimatorRadius.start();
    }

    final void showSpeakers() {
        NewsLog.debug(TAG, "showSpeakers()");
        // Stops creating new rings; rings already on screen keep growing until they expire.
        mWaveView.stopWave();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this, "scaleX", 1.0f,0.875f).setDuration(200);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(this, "scaleY", 1.0f,0.875f).setDuration(200);
        // The listener fires after 200 ms, while the 500 ms circle fade is still running, so the
        // next stage overlaps with the end of the fade.
        animatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if(mListener != null){
                    mListener.onShowAnimationEnd();
                }

            }
        });
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mImgViewDropWater, "circleAlpha", 1.0f,0f).setDuration(500);
        animatorAlpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mImgViewDropWater.stopWaterUp();
            }
        });
        animatorAlpha.start();
        animatorX.start();
        animatorY.start();
    }

    /**
     * Sets the drop view to a square of twice the radius; for example, radius 20 gives 40 x 40 px.
     */
    public void setDropUpWaterRadius(int circleRadius) {
        NewsLog.debug(TAG, "setDropUpWaterRadius()| circleRadius= " + circleRadius );
        // The cast requires the drop view's layout params to be FrameLayout.LayoutParams; any
        // other type throws ClassCastException.
        FrameLayout.LayoutParams params = (LayoutParams) mImgViewDropWater.getLayoutParams();
        params.width = circleRadius * 2;
        params.height =circleRadius * 2;
        mImgViewDropWater.setLayoutParams(params);
    }

}
