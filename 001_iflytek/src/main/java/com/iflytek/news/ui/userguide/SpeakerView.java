/*
 * Five-view speaker animation: the middle view fades in, and then the four side views fan out
 * horizontally to offsets taken from dimension resources while they fade to partial opacity.
 * startAnimationWidthFadeIn runs the whole sequence, startAnimationAfterFadeIn runs only the
 * spread, and reverseAnimation slides the side views back and fades them out. The listener hears
 * when a spread ends; when a collapse ends, it gets the middle view's on-screen bounds.
 */
package com.iflytek.news.ui.userguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;

public class SpeakerView extends FrameLayout {

    private static final String TAG = "SpeakerView";

    private View mViewMostLeft;
    private View mViewSecondLeft;
    View mViewMiddle;
    private View mViewSecondRight;
    private View mViewMostRight;

    /**
     * Pixel offsets for the outer and inner side views; left views move by the negative value and
     * right views by the positive one, so the fan is symmetric around the middle.
     */
    private int mMostLRTranslationX = 0;
    private int mSecondLRTranslationX = 0;

    private int mWidth;
    private int mHeight;

    /**
     * May be null; in that case both end callbacks are skipped.
     */
    SpeakerActionListener mListener;

    public interface SpeakerActionListener {
        void onShowAnimationEnd();
        /**
         * The padding values are getScreenSize minus the middle view's global right and bottom
         * edges; width and height are the size of that view's visible rectangle.
         */
        void onHideAnimationEnd(int xRightPadding, int xBottomPadding, int width, int height);
    }

    public SpeakerView(Context context) {
        this(context, null);
    }

    public SpeakerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeakerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        mMostLRTranslationX = getResources().getDimensionPixelSize(R.dimen.news_speaker_most_left_right_img_translation_x);
        mSecondLRTranslationX = getResources().getDimensionPixelSize(R.dimen.news_speaker_second_left_right_img_translation_x);
    }

    public void setListener(SpeakerActionListener listener) {
        this.mListener = listener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_animation_view_speakers, this);
        mViewMostLeft =  findViewById(R.id.news_view_speaker_most_left);
        mViewSecondLeft = findViewById(R.id.news_view_speaker_second_left);
        mViewMiddle =  findViewById(R.id.news_view_speaker_middle);
        mViewSecondRight = findViewById(R.id.news_view_speaker_second_right);
        mViewMostRight = findViewById(R.id.news_view_speaker_most_right);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mWidth = getWidth();
        mHeight = getHeight();
        super.onDraw(canvas);
    }

    /**
     * 淡入结束后开始展开动画
     */
    public void startAnimationAfterFadeIn(final int durationTime) {
        NewsLog.debug(TAG, "startAnimationAfterFadeIn()");
        // Spreads the side views without a fade, so the middle view keeps whatever alpha it
        // currently has.
        showSpreadAnimation(durationTime, true);
    }

    private void showSpreadAnimation(final int durationTime, final boolean isSpreadOut) {

        // All five views are made visible first, so a collapse also shows side views that were
        // hidden; their alpha is set at once by the animators that start below.
        mViewMostLeft.setVisibility(View.VISIBLE);
        mViewSecondLeft.setVisibility(VISIBLE);
        mViewMiddle.setVisibility(View.VISIBLE);
        mViewSecondRight.setVisibility(VISIBLE);
        mViewMostRight.setVisibility(View.VISIBLE);

        // One cubic-bezier curve is shared by all four animators; its control points fall below 0
        // and rise above 1, so the views first move slightly backwards and then overshoot before
        // they settle.
        Interpolator interpolator = PathInterpolatorCompat.create(0.41f, -0.09f, 0.38f, 1.39f);
        PropertyValuesHolder pvhTranslateMostLeft , pvhTranslateSecondLeft , pvhTranslateSecondRight , pvhTranslateMostRight;
        PropertyValuesHolder pvhAlphaMostLeft, pvhAlphaSecondLeft,pvhAlphaSecondRight, pvhAlphaMostRight;
        // Spread and collapse use the same values with start and end swapped. For example, with an
        // outer offset of 60 px the most-left view moves from 0 to -60 while fading from 0 to 0.4,
        // and it moves back on collapse; the inner views reach 0.7.
        if(isSpreadOut) {
            // 展开时
            pvhTranslateMostLeft = PropertyValuesHolder.ofFloat("translationX", 0, -mMostLRTranslationX);
            pvhTranslateSecondLeft = PropertyValuesHolder.ofFloat("translationX", 0, -mSecondLRTranslationX);
            pvhTranslateSecondRight = PropertyValuesHolder.ofFloat("translationX", 0, mSecondLRTranslationX);
            pvhTranslateMostRight = PropertyValuesHolder.ofFloat("translationX", 0, mMostLRTranslationX);
            pvhAlphaMostLeft = PropertyValuesHolder.ofFloat("alpha", 0f, 0.4f);
            pvhAlphaSecondLeft = PropertyValuesHolder.ofFloat("alpha", 0f, 0.7f);
            pvhAlphaSecondRight = PropertyValuesHolder.ofFloat("alpha", 0f, 0.7f);
            pvhAlphaMostRight = PropertyValuesHolder.ofFloat("alpha", 0f, 0.4f);
        } else {
            // 回缩时
            pvhTranslateMostLeft = PropertyValuesHolder.ofFloat("translationX", -mMostLRTranslationX, 0);
            pvhTranslateSecondLeft = PropertyValuesHolder.ofFloat("translationX", -mSecondLRTranslationX, 0);
            pvhTranslateSecondRight = PropertyValuesHolder.ofFloat("translationX", mSecondLRTranslationX, 0);
            pvhTranslateMostRight = PropertyValuesHolder.ofFloat("translationX", mMostLRTranslationX, 0);
            pvhAlphaMostLeft = PropertyValuesHolder.ofFloat("alpha", 0.4f, 0f);
            pvhAlphaSecondLeft = PropertyValuesHolder.ofFloat("alpha", 0.7f, 0f);
            pvhAlphaSecondRight = PropertyValuesHolder.ofFloat("alpha", 0.7f, 0f);
            pvhAlphaMostRight = PropertyValuesHolder.ofFloat("alpha", 0.4f, 0f);
        }

        ObjectAnimator objectAnimatorMostLeft = ObjectAnimator.ofPropertyValuesHolder(mViewMostLeft, pvhAlphaMostLeft, pvhTranslateMostLeft).setDuration(durationTime);
        objectAnimatorMostLeft.setInterpolator(interpolator);
        objectAnimatorMostLeft.start();

        ObjectAnimator objectAnimatorSecondLeft = ObjectAnimator.ofPropertyValuesHolder(mViewSecondLeft, pvhAlphaSecondLeft,pvhTranslateSecondLeft).setDuration(durationTime);
        objectAnimatorSecondLeft.setInterpolator(interpolator);
        objectAnimatorSecondLeft.start();

        ObjectAnimator objectAnimatorSecondRight = ObjectAnimator.ofPropertyValuesHolder(mViewSecondRight , pvhAlphaSecondRight,pvhTranslateSecondRight).setDuration(durationTime);
        objectAnimatorSecondRight.setInterpolator(interpolator);
        objectAnimatorSecondRight.start();

        ObjectAnimator objectAnimatorMostRight = ObjectAnimator.ofPropertyValuesHolder(mViewMostRight,pvhAlphaMostRight,pvhTranslateMostRight).setDuration(durationTime);
        objectAnimatorMostRight.setInterpolator(interpolator);
        // Only this last animator carries a listener; all four share the same duration and
        // interpolator and start back to back, so its end marks the end of the whole spread or
        // collapse.
        objectAnimatorMostRight.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NewsLog.debug(TAG, "onAnimationEnd()");
                if (mListener != null) {
                    if (isSpreadOut) {
                        mListener.onShowAnimationEnd();
                    } else {
                        // The middle view is not animated here, so its rectangle is measured at
                        // its resting place.
                        Rect viewAnimationRect = new Rect();
                        mViewMiddle.getGlobalVisibleRect(viewAnimationRect);
                        // For example, if getScreenSize returns 1080 and the right edge is 1000,
                        // xRightPadding is 80; xBottomPadding subtracts the bottom edge from the
                        // same value.
                        int xRightPadding = NetworkUtils.getScreenSize() - viewAnimationRect.right;
                        int xBottomPadding = NetworkUtils.getScreenSize() - viewAnimationRect.bottom;
                        int width = viewAnimationRect.width();
                        int height = viewAnimationRect.height();
                        mListener.onHideAnimationEnd(xRightPadding, xBottomPadding, width, height);
                    }
                }
            }
        });
        objectAnimatorMostRight.start();
    }

    /**
     * A negative fadeInTime is replaced by 500 ms and 0 is kept; when the fade ends, the spread
     * runs over spreadDuration.
     */
    public void startAnimationWidthFadeIn(int fadeInTime, final int spreadDuration) {
        NewsLog.debug(TAG, "startAnimationWidthFadeIn()");
        if (fadeInTime < 0) {
            fadeInTime = 500;
        }
        mViewMiddle.setVisibility(View.VISIBLE);
        ObjectAnimator objectAnimatorFadeIn = ObjectAnimator.ofFloat(mViewMiddle, "alpha", 0f, 1.0f).setDuration(fadeInTime);
        objectAnimatorFadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NewsLog.debug(TAG, "startAnimationWidthFadeIn() | onAnimationEnd()");
                startAnimationAfterFadeIn(spreadDuration);
            }
        });
        objectAnimatorFadeIn.start();
    }

    /**
     * Starts from the fully spread offsets and alphas whatever the views' current values are,
     * because every animator is given explicit start values.
     */
    public void reverseAnimation(int reverseDurationTime) {
        NewsLog.debug(TAG, "reverseAnimation()");
        showSpreadAnimation(reverseDurationTime, false);
    }
}
