/*
 * Finishes the preview activity on a rightward fling that is long enough, fast enough and mostly
 * horizontal.
 */
package com.iflytek.news.ui.thumb;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;

/**
 * 手指向右滑动关闭当前缩略图页面的监听器
 */
final class SwipeDismissListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * 最小水平滑动距离
     */
    private final float minSwipeDistance = NetworkUtils.getScreenWidth() / 5;
    /**
     * 最大允许垂直偏移距离
     */
    private final float maxSwipeDrift = minSwipeDistance * 2;
    final ThumbPreviewActivity activity;

    SwipeDismissListener(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onFling(MotionEvent downEvent, MotionEvent currentEvent, float velocityX, float velocityY) {
        boolean dismiss = false;

        // Example with a screen 1080 px wide: the minimum is 216 px to the right and the drift
        // limit 432 px, so a fling of 300 px right and 100 px down at 900 px/s closes the page,
        // while any leftward fling fails because distanceX is negative.
        if (downEvent != null && currentEvent != null) {
            float distanceX = currentEvent.getX() - downEvent.getX();
            float distanceY = currentEvent.getY() - downEvent.getY();

            if (NewsLog.isEnabled()) {
                NewsLog.debug("ThumbPreviewActivity", "distanceX = " + distanceX + ", distanceY = "
                        + distanceY + ", velocityX = " + velocityX);
            }

            if (distanceX < minSwipeDistance || Math.abs(distanceY) >= maxSwipeDrift
                    || velocityX < 75.0F) {
                // swipe fail
            } else {
                // swipe succeed
                activity.finish();
                dismiss = true;
            }
        }

        // Returns true only when the page was dismissed, marking the fling as consumed.
        return dismiss;
    }
}
