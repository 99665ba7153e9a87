/*
 * Runs once on the user grid's first pre-draw after a recommended channel was inserted into the
 * user adapter. By then the new cell is laid out, so its window position can serve as the end
 * point. It adds the snapshot to the decor view and slides it there over 300 ms. The property
 * animator with ObjectAnimatorEndListener is used when getSdkVersion reports 11 or more; otherwise
 * a TranslateAnimation with TranslateEndListener is used.
 */
package com.iflytek.news.ui.channel;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;

final class RecommendChannelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChannelEditActivity activity;
    final long startTime;
    final ViewTreeObserver observer;
    final ImageView view;
    final int[] location;

    RecommendChannelPreDrawListener(final ChannelEditActivity activity, final long startAnimTime, final ViewTreeObserver viewTreeObserver, final ImageView moveImageView, final int[] startLocation) {
        this.activity = activity;
        this.startTime = startAnimTime;
        this.observer = viewTreeObserver;
        this.view = moveImageView;
        this.location = startLocation;
    }

    @Override
    public final boolean onPreDraw() {

        // Logs how long after the tap the first pre-draw came.
        if(NewsLog.isEnabled()) {
            long drawTime = System.currentTimeMillis();
            NewsLog.debug("ChannelEditActivity", "onPreDraw() time usage = "
                    + (drawTime - startTime));
        }

        // Removed first so the listener fires only once, even if the code below throws.
        observer.removeOnPreDrawListener(this);
        try {
            int[] endLocation = new int[2];
            // 获取终点的坐标
            int lastChannelIndex = (activity.userGrid.getCount() >= 4) ? 3 : (activity.userGrid.getCount() - 1);

            activity.lastMovedView = activity.userGrid.getChildAt(lastChannelIndex);
            activity.lastMovedView.getLocationInWindow(endLocation);
            if (NewsLog.isEnabled()) {
                NewsLog.debug("ChannelEditActivity", "MoveAnim() startLocation = (" + location[0] + "," + location[1] + "), endLocation = (" + endLocation[0] + "," + endLocation[1] + ")");
            }
            // The snapshot is placed at the decor view's origin with its own size. Translating it
            // by window coordinates therefore lines it up first over the source cell and then over
            // the target cell.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);


            if (NetworkUtils.getSdkVersion() >= 11) {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationX", location[0], endLocation[0]),
                        PropertyValuesHolder.ofFloat("translationY", location[1], endLocation[1]));
                animator.setDuration(300L);
                animator.addListener(new ObjectAnimatorEndListener(activity, activity.recommendGrid, view));
                animator.start();
            } else {
                TranslateAnimation translateAnimation = new TranslateAnimation(location[0], endLocation[0], location[1], endLocation[1]);
                translateAnimation.setDuration(300L);
                view.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new TranslateEndListener(activity, activity.recommendGrid, view));
            }

        } catch (Exception e) {
            // Any failure, such as a missing child, only re-enables taps. In that case the
            // snapshot is not animated and no end listener runs.
            activity.dragging = false;
        }
        // Returning false cancels this draw pass.
        return false;
    }
}
