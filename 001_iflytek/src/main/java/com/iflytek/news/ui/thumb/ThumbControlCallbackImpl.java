/*
 * Drives the preview chrome from the activity's isFullScreen flag: toggleVisibility flips it, and
 * updateVisibility reapplies it to the title bar, the bottom bar and every page's description
 * text. isVisible simply reports the flag, so true means the chrome is hidden.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

/**
 * 缩略图可视状态控制回调实现类
 */
final class ThumbControlCallbackImpl implements ThumbControlCallback {

    final ThumbPreviewActivity activity;

    ThumbControlCallbackImpl(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void toggleVisibility() {
        activity.isFullScreen = !activity.isFullScreen;
        updateVisibility();
    }

    @Override
    public final void updateVisibility() {
        // A suggestion page keeps the chrome shown even in full screen. Scene 2 uses the action
        // bar and hides the comment view; every other scene does the reverse.
        if (!activity.isFullScreen || activity.adapter.isSuggestItem(activity.viewPager.getCurrentItem())) {
            activity.setTitleVisibility(View.VISIBLE);

            if (2 == activity.scene) {
                activity.commentView.setVisibility(View.GONE);
                activity.actionPart.setVisibility(View.VISIBLE);
            } else {
                activity.actionPart.setVisibility(View.GONE);
                activity.commentView.setVisibility(View.VISIBLE);
            }
        } else {
            // Hidden chrome uses INVISIBLE rather than GONE, so the layout keeps the space those
            // views occupy.
            activity.setTitleVisibility(View.INVISIBLE);

            if (2 == activity.scene) {
                activity.commentView.setVisibility(View.GONE);
                activity.actionPart.setVisibility(View.INVISIBLE);
            } else {
                activity.actionPart.setVisibility(View.GONE);
                activity.commentView.setVisibility(View.INVISIBLE);
            }
        }

        // 更新所有描述部分的可见性
        activity.adapter.updateDescVisibility(activity.isFullScreen);
    }

    @Override
    public final void setDescText(CharSequence descText) {
        if (activity.pageIndexView != null) {
            activity.pageIndexView.setText(descText);
        }
    }

    @Override
    public final boolean isVisible() {
        return activity.isFullScreen;
    }
}
