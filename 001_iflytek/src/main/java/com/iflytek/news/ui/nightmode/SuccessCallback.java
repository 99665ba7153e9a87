/*
 * Calls onSkinApplied on each non-null listener it is applied to, through
 * NightModeManager.addSkinCallback.
 */
package com.iflytek.news.ui.nightmode;

import com.iflytek.skin.manager.util.observer.ObserverCallback;

final class SuccessCallback implements ObserverCallback<NightModeListener> {
    final SuccessRunnable runnable;

    SuccessCallback(SuccessRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final boolean apply(NightModeListener listener) {
        if (listener != null) listener.onSkinApplied();
        return false;
    }
}
