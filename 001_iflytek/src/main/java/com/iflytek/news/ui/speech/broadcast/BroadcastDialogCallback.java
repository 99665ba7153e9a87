/*
 * Routes the answer to the mobile-data confirm dialog from requestPlay to a
 * BroadcastActionCallback; accepting also sets the shared mobileDataAllowed flag.
 */
package com.iflytek.news.ui.speech.broadcast;

import com.iflytek.news.ui.dialog.ConfirmHandler;

final class BroadcastDialogCallback extends ConfirmHandler {
    /**
     * callback
     */
    final BroadcastActionCallback callback;

    BroadcastDialogCallback(BroadcastActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean onPositive() {
        // Set before onConfirm, so a play request made from the callback passes requestPlay
        // without another prompt.
        BroadcastController.mobileDataAllowed = true;
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        return super.onPositive();
    }

    @Override
    public final boolean onNegative() {
        if (this.callback != null) {
            this.callback.onCancel();
        }
        return super.onNegative();
    }
}
