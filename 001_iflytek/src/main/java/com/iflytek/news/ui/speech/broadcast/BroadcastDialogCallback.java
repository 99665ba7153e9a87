package com.iflytek.news.ui.speech.broadcast;

import com.iflytek.news.ui.dialog.ConfirmCallback;

/**
 * Connects the mobile-data confirmation dialog to a BroadcastActionCallback.
 */
final class BroadcastDialogCallback extends ConfirmCallback {
    /**
     * callback
     */
    final BroadcastActionCallback callback;

    BroadcastDialogCallback(BroadcastActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onPositiveClick() {
        // Consent is recorded before onConfirm, even with a null callback, so later requestPlay
        // calls skip the dialog.
        BroadcastController.mobileDataAllowed = true;
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        return super.onPositiveClick();
    }

    @Override
    public final boolean onNegativeClick() {
        if (this.callback != null) {
            this.callback.onCancel();
        }
        return super.onNegativeClick();
    }
}
