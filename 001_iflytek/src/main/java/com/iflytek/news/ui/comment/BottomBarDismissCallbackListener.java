/*
 * Dismiss listener for the bottom bar's reply dialog. It copies the dialog's target back into the
 * indicator view, refreshes its reply state and drops the dialog. It then clears the comment
 * sender's target.
 */
package com.iflytek.news.ui.comment;

import android.content.DialogInterface;

/**
 * BottomBarIndicatorView对话框关闭监听，同步回复对象
 */
final class BottomBarDismissCallbackListener implements DialogInterface.OnDismissListener {
    final private BottomBarIndicatorView indicatorView;

    BottomBarDismissCallbackListener(BottomBarIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (indicatorView.replyDialog != null) {
            // The target must be read before replyDialog is nulled below; in the reverse order the
            // target would be lost.
            indicatorView.replyTarget = indicatorView.replyDialog.getTarget();
            indicatorView.updateReplyState();
            // A closed dialog can't be shown again: the next show builds one with this target.
            indicatorView.replyDialog = null;
        }

        if (indicatorView.commentCallback != null) {
            ((CommentSender) indicatorView.commentCallback).setTarget(null, null);
        }
    }
}
