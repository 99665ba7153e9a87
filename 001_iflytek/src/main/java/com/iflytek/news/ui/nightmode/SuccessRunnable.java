/*
 * Posted after a successful skin change; runs SuccessCallback over the manager's listeners.
 */
package com.iflytek.news.ui.nightmode;

final class SuccessRunnable implements Runnable {
    final SkinChangeListener listener;

    SuccessRunnable(SkinChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.addSkinCallback(new SuccessCallback(this));
    }
}
