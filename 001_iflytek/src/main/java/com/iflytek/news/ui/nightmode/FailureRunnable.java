/*
 * Posted after a failed skin change; runs FailureCallback over the manager's listeners.
 */
package com.iflytek.news.ui.nightmode;

final class FailureRunnable implements Runnable {
    final SkinChangeListener listener;

    FailureRunnable(SkinChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.owner.addSkinCallback(new FailureCallback(this));
    }
}
