/*
 * On start, registers a ScreenReceiver for screen-on and screen-off broadcasts on the stored
 * context. On stop, unregisters it.
 */
package com.iflytek.news.base.monitor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 屏幕监听器
 */
final class ScreenMonitor extends BaseMonitor {
    private ScreenReceiver receiver;

    ScreenMonitor(Context context) {
        super(context);
    }

    @Override
    protected final void onStart() {
        // The receiver is created only when there is a context, so receiver stays null if start
        // ran without one.
        if (getContext() != null) {
            receiver = new ScreenReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
            intentFilter.addAction(Intent.ACTION_SCREEN_ON);
            getContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected final void onStop() {
        // The same guard as NetworkMonitor: it avoids unregistering a receiver that was never
        // registered.
        if (isStarted() && getContext() != null && receiver != null) {
            this.getContext().unregisterReceiver(receiver);
        }
    }

    @Override
    protected final String getName() {
        return "ScreenMonitor";
    }
}
