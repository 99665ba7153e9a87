/*
 * Runs once on the recommend grid's first pre-draw after a user channel was added to the front of
 * the recommend adapter. At that point the new cell's window position can serve as the end point.
 * It adds the snapshot to the decor view and slides it from the tapped cell to that point over 300
 * ms. The property animator with ObjectAnimatorEndListener is used when getSdkVersion reports 11
 * or more; otherwise a TranslateAnimation with TranslateEndListener is used.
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

final class UserChannelPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final ChannelEditActivity activity;
    final ViewTreeObserver observer;
    final ImageView view;
    final int[] location;

    UserChannelPreDrawListener(final ChannelEditActivity activity, final ViewTreeObserver viewTreeObserver, final ImageView moveImageView, final int[] startLocation) {
        this.activity = activity;
        this.observer = viewTreeObserver;
        this.view = moveImageView;
        this.location = startLocation;
    }

    @Override
    public final boolean onPreDraw() {
        // Removed first so the listener fires only once, even if the code below throws.
        observer.removeOnPreDrawListener(this);
        try {
            int[] endLocation = new int[2];
            // 获取终点的坐标
            activity.lastMovedView = activity.recommendGrid.getChildAt(activity.recommendGrid.getFirstVisiblePosition());
            activity.lastMovedView.getLocationInWindow(endLocation);
            if (NewsLog.isEnabled()) {
                NewsLog.debug("ChannelEditActivity", "MoveAnim() startLocation = (" + location[0] + "," + location[1] + "), endLocation = (" + endLocation[0] + "," + endLocation[1] + ")");
            }
            // The snapshot is placed at the decor view's origin, so translating by window
            // coordinates moves it between the two cells' on-screen positions.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);


            if (NetworkUtils.getSdkVersion() >= 11) {
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("translationX", location[0], endLocation[0]),
                        PropertyValuesHolder.ofFloat("translationY", location[1], endLocation[1]));
                animator.setDuration(300L);
                // Passing userGrid tells the end listener that the channel left the user grid.
                animator.addListener(new ObjectAnimatorEndListener(activity, activity.userGrid, view));
                animator.start();
            } else {
                TranslateAnimation translateAnimation = new TranslateAnimation(location[0], endLocation[0], location[1], endLocation[1]);
                translateAnimation.setDuration(300L);
                view.startAnimation(translateAnimation);
                translateAnimation.setAnimationListener(new TranslateEndListener(activity, activity.userGrid, view));
            }

        } catch (Exception e) {
            // On failure only dragging is reset, so taps work again. No end listener runs in that
            // case, and the source item is removed only by finish.
            activity.dragging = false;
        }
        // Returning false cancels this draw pass.
        return false;
    }
}
