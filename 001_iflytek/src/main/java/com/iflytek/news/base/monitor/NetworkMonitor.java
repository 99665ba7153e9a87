/*
 * On start, registers a NetworkReceiver for connectivity-change broadcasts on the stored context.
 * On stop, unregisters it.
 */
package com.iflytek.news.base.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * 网络状态监听器
 */
final class NetworkMonitor extends BaseMonitor {
    private NetworkReceiver receiver;

    NetworkMonitor(Context context) {
        super(context);
    }

    @Override
    protected final void onStart() {
        // A new receiver is created on every start, even when the context is null and nothing gets
        // registered.
        receiver = new NetworkReceiver(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (getContext() != null) {
            this.getContext().registerReceiver(receiver, intentFilter);
        }
    }

    @Override
    protected final void onStop() {
        // unregisterReceiver throws for a receiver that was never registered. The started, context
        // and receiver checks skip the call when start failed or had no context.
        if (isStarted() && getContext() != null && receiver != null) {
            this.getContext().unregisterReceiver(receiver);
        }
    }

    @Override
    protected final String getName() {
        return "NetworkMonitor";
    }
}
