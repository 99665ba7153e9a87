/*
 * Hooks that requestPlay calls: confirm, optional cancel, and whether to skip the no-network
 * toast.
 */
package com.iflytek.news.ui.speech.broadcast;

/**
 * Callback of broadcast actions.
 */
public abstract class BroadcastActionCallback {

    public boolean shouldDismiss() {
        return false;
    }

    public abstract void onConfirm();

    public void onCancel() {}
}
