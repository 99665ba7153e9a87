/*
 * A horizontal bar that fakes progress by scaling a full-size ImageView. startAnimation widens the
 * image from 0 to mDivider of the view, and fill-after keeps it there. When endAnimation runs, it
 * grows the image to full width and then notifies a listener. setState guards each step of the
 * idle, waiting, finishing, idle cycle, so calls made in the wrong state are rejected.
 * resetProgressView is the shared step that cancels both animations and reapplies the drawable
 * before any new animation is built. Durations, interpolators and the divider are read only when
 * an animation is created, so setters affect the next animation, not the running one.
 */
package com.iflytek.news.base.skin.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 进度条 <br>
 * 通过缩放动画显示进度：开始后动画到分隔位置并等待，结束时再动画到末尾
 */

public class XProgressView extends LinearLayout {

    private static final String TAG = "XProgressView";
    //无动画效果
    public static final int MODE_NO_ANIMATION = 0;
    //有动画效果
    public static final int MODE_HAS_ANIMATION = 1;

    // 状态，开始后，开始--->结束，没结束一直等待
    enum ProgressState {
        /**
         * Cycle: startAnimation moves idle to waiting, endAnimation moves waiting to finishing,
         * and the end of the finish animation or clearAnimation returns to idle.
         */
        idle, waiting, finishing
    }

    // 进度条
    private ImageView mProgressView;
    /**
     * Drawable that every reset puts back into the ImageView; it persists across animations.
     */
    private Drawable mProgressDrawable;
    //进度动画
    private SizeEvaluateScaleAnimation mProgressAnimation;
    //完成动画
    private SizeEvaluateScaleAnimation mEndAnimation;
    //进度动画最多到达的位置，默认95%
    private float mDivider = 0.95F;
    //进度条动画 插值器
    private Interpolator mProgressAnimationInterpolator = new AccelerateDecelerateInterpolator();
    private Interpolator mFinishAnimationInterpolator = new AccelerateInterpolator();

    //进度条动画时长
    private long mProgressDuration = 1500;
    //完成动画时长
    private long mFinishDuration = 200;
    //进度条状态
    private ProgressState mState = ProgressState.idle;

    /**
     * @param context
     * @param attrs
     */
    public XProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public XProgressView(Context context) {
        this(context, null);
    }

    private void initUI(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);

        // 构建进度区域
        mProgressView = new ImageView(context);
        mProgressView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image fills the whole layout, so an X scale of 1 means the full bar width and 0.5
        // means half of it.
        LayoutParams left_params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(mProgressView, left_params);
        // The layout's own background is the unfilled track that shows where the scaled image does
        // not cover it.
        SkinHelper.create(this).addAttr("background", R.drawable.news_progress_bar_bg).apply(false);
        // Loaded here but not put into the ImageView until the first resetProgressView, so before
        // the first start only the background track shows.
        mProgressDrawable = context.getResources().getDrawable(R.drawable.news_second_progress_bar_bg);
        setPadding(0, 0, 0, 0);
    }

    /**
     * 设置进度动画最多到达的位置 默认 95%，取值范围 0 - 1
     *
     * @param divider
     */
    public void setDivider(float divider) {
        loggingInDebug("setDivider() divider=" + mDivider);
        // Out-of-range values are ignored and the old divider stays; for example 1.2 leaves 0.95.
        // A valid value applies from the next startAnimation.
        if (divider < 0 || divider > 1)
            return;
        mDivider = divider;
    }



    /**
     * 设置进度条动画 插值器
     *
     * @param interpolator
     */
    public void setProgressAnimationInterpolator(Interpolator interpolator) {
        loggingInDebug("setProgressAnimationInterpolator() interpolator= " + interpolator);
        if (interpolator != null)
            mProgressAnimationInterpolator = interpolator;
    }

    /**
     * 设置完成动画 插值器
     *
     * @param interpolator
     */
    public void setFinishAnimationInterpolator(Interpolator interpolator) {
        loggingInDebug("setFinishAnimationInterpolator() interpolator= " + interpolator);
        if (interpolator != null)
            mFinishAnimationInterpolator = interpolator;
    }

    /**
     * 设置自定义进度条样式Drawable
     *
     * @param drawable
     */
    public void setProgressDrawable(Drawable drawable) {
        loggingInDebug("setProgressDrawable() progressDrawable= " + drawable);
        mProgressDrawable = drawable;
        // Shown immediately and kept in mProgressDrawable, so later resets reapply this drawable
        // rather than the one loaded in initUI.
        mProgressView.setImageDrawable(mProgressDrawable);
    }

    /**
     * 设置进度条高度 单位dp
     *
     * @param height
     */
    public void setHeight(int height) {
        loggingInDebug("setHeight() height= " + height);

        // Height is given in dp and converted to pixels; both the container and the inner
        // ImageView get the same height so the bar and track stay aligned.
        int dp = ToastUtil.dip2px(getContext(), height);

        // Requires the view to already have layout params (added to a parent or inflated), since
        // the result is written to without a check.
        ViewGroup.LayoutParams layout_params = getLayoutParams();
        layout_params.height = dp;
        setLayoutParams(layout_params);

        ViewGroup.LayoutParams left_params = mProgressView.getLayoutParams();
        left_params.height = dp;
        mProgressView.setLayoutParams(left_params);

        invalidate();
        forceLayout();
    }
    
    
    /**
     * 设置进度条动画时长 单位ms
     *
     * @param duration
     */
    public void setProgressDuration(long duration) {
        loggingInDebug("setProgressDuration() progressDuration= " + duration);
        // Read when startAnimation builds the animation, so a bar that is already moving keeps its
        // old duration.
        mProgressDuration = duration;
    }

    /**
     * 设置进度完成动画时长 单位ms
     *
     * @param duration
     */
    public void setFinishDuration(long duration) {
        loggingInDebug("setFinishDuration() finishDuration= " + duration);
        mFinishDuration = duration;
    }

    /**
     * 开始进度条动画
     */
    public void startAnimation() {
        loggingInDebug("startAnimation()");
        // 状态检查
        if (!setState(ProgressState.waiting)) {
            loggingInDebug("startAnimation() state not right | mState: " + mState);
            return;
        }

        // 重新创建动画
        resetProgressView();

        // 进度条动画
        mProgressAnimation = new SizeEvaluateScaleAnimation(0, mDivider, 1, 1, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        // The constructor above scales X from 0 to mDivider with Y fixed at 1, pivoted at the left
        // edge. With defaults, the bar grows from empty to 95% over 1500 ms with
        // accelerate-decelerate easing.
        mProgressAnimation.setDuration(mProgressDuration);
        mProgressAnimation.setInterpolator(mProgressAnimationInterpolator);
        // Keeping the last frame makes the bar stay at the divider while it waits for
        // endAnimation.
        mProgressAnimation.setFillAfter(true);
        mProgressView.setAnimation(mProgressAnimation);

        mProgressAnimation.start();
    }

    /**
     * 结束进度条动画，并执行回调
     *
     * @param listener            动画结束时的回调
     * @param isImmediateFinished 为true立即结束动画，跟调用setState(idle)一样，为false则执行结束动画
     */
    public void endAnimation(final MyEndAnimationListener listener, boolean isImmediateFinished) {
        loggingInDebug("endAnimation() isImmediateFinish= " + isImmediateFinished);

        // clearAnimation accepts idle from any state and cancels both animations with their
        // listeners detached. A finish animation already running therefore never calls its own
        // listener; only this listener is called, and with null.
        if (isImmediateFinished) {// 立即完成
            loggingInDebug("endAnimation() immediate finish animation");
            clearAnimation();
            // 完成回调
            if (listener != null)
                listener.onAnimationEnd(null);
        } else {
            // 状态检查
            if (!setState(ProgressState.finishing)) {
                // Reached when state is idle (never started or already done), which notifies at
                // once with null, or finishing, which returns silently because the earlier finish
                // will notify its own listener.
                loggingInDebug("endAnimation() state not right | mState: " + mState);
                if (ProgressState.idle == mState) {
                    // 完成回调
                    if (listener != null)
                        listener.onAnimationEnd(null);
                }
                return;
            }

            // 重新创建动画
            resetProgressView();

            // 完成动画，从当前进度开始
            mEndAnimation = new SizeEvaluateScaleAnimation(mProgressAnimation.getEvaluatedProgressFactorX(), 1, 1, 1, Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f);
            // mProgressAnimation cannot be null here, since finishing is reachable only from
            // waiting, and startAnimation builds it right after setting waiting. With defaults,
            // the bar runs from the reached factor to 1 over 200 ms with accelerate easing.
            mEndAnimation.setDuration(mFinishDuration);
            mEndAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    loggingInDebug("onAnimationStart()| endanimation");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    loggingInDebug("onAnimationRepeat()| endanimation");
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    loggingInDebug("onAnimationEnd()| endanimation has end");
                    // The state becomes idle before the callback, so a listener may call
                    // startAnimation again from inside it.
                    resetProgressView();

                    setState(ProgressState.idle);

                    // 完成回调
                    if (listener != null)
                        listener.onAnimationEnd(animation);
                }

            });
            mEndAnimation.setInterpolator(mFinishAnimationInterpolator);
            mEndAnimation.setFillAfter(true);
            mProgressView.setAnimation(mEndAnimation);
            mEndAnimation.start();
        }
    }

    /**
     * 重置自定义View
     */
    final void resetProgressView() {
        // 停止动画
        if (mProgressAnimation != null) {
            // Animation.cancel fires onAnimationEnd for a started animation, so listeners are
            // detached first; otherwise a cancelled finish would rerun reset, set idle and call
            // its callback.
            mProgressAnimation.setAnimationListener(null);
            mProgressAnimation.cancel();
        }
        if (mEndAnimation != null) {
            mEndAnimation.setAnimationListener(null);
            mEndAnimation.cancel();
        }
        mProgressView.clearAnimation();

        // 清除进度条
        mProgressView.setImageDrawable(null);
        setProgressDrawable(mProgressDrawable);
    }

    /**
     * 销毁清除动画
     */
    @Override
    public void clearAnimation() {
        loggingInDebug("clearAnimation()");

        // 状态检查
        if (!setState(ProgressState.idle)) {
            loggingInDebug("clearAnimation() state not right | mState: " + mState);
            return;
        }

        // 重置自定义View
        resetProgressView();
    }

    /**
     * 完成动画监听器，完成动画结束后，调用这方法通知
     */
    public static interface MyEndAnimationListener {
        /**
         * The argument is null when endAnimation finishes immediately or is called while idle;
         * implementations must accept null.
         */
        void onAnimationEnd(Animation animation);
    }

    /**
     * 检查并设置可用的进度状态
     *
     * @param newState 新的进度状态
     * @return true 设置正确的话返回true/false
     */
    final boolean setState(ProgressState newState) {
        // Allowed moves: idle to waiting or idle, waiting to finishing or idle, finishing to idle.
        // For example, idle to finishing returns false and leaves mState unchanged, and callers
        // use that false to abort.
        boolean allow = false;

        loggingInDebug("---->setState() | mState= " + mState + " newState= " + newState);

        switch (mState) {
            case idle:
                if (ProgressState.waiting == newState || ProgressState.idle == newState) {
                    allow = true;
                }
                break;
            case waiting:
                if (ProgressState.finishing == newState || ProgressState.idle == newState) {
                    allow = true;
                }
                break;
            case finishing:
                if (ProgressState.idle == newState) {
                    allow = true;
                }
                break;

            default:
                break;
        }

        if (allow) {
            mState = newState;
        }
        return allow;
    }

    // Debug
    static void loggingInDebug(final String s) {
    }

    // Error
    private static void loggingInDebug(final String s, Throwable t) {
    }

}
