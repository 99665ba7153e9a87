/*
 * Dismiss listener that only clears the comment sender's target and leaves the indicator view's
 * reply fields untouched.
 */
package com.iflytek.news.ui.comment;

import android.content.DialogInterface;

/**
 * BottomBarIndicatorView对话框关闭监听
 */
final class BottomBarDismissListener implements DialogInterface.OnDismissListener {
    final private BottomBarIndicatorView indicatorView;

    BottomBarDismissListener(BottomBarIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // commentCallback is cast to CommentSender, so any other type here throws
        // ClassCastException.
        if (indicatorView.commentCallback != null) {
            ((CommentSender) indicatorView.commentCallback).setTarget(null, null);
        }
    }
}
