/*
 * Calls onSkinFailed on each non-null listener it is applied to, through
 * NightModeManager.addSkinCallback.
 */
package com.iflytek.news.ui.nightmode;

import com.iflytek.skin.manager.util.observer.ObserverCallback;

final class FailureCallback implements ObserverCallback<NightModeListener> {
    final FailureRunnable runnable;

    FailureCallback(FailureRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean apply(NightModeListener listener) {
        if (listener != null) listener.onSkinFailed();
        return false;
    }
}
