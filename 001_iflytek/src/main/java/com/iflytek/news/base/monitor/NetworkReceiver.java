/*
 * Turns each connectivity-change broadcast into a ConnectivityEvent that wraps the intent, and
 * posts it on the MAIN event bus. Null intents, empty actions and other actions are ignored.
 */
package com.iflytek.news.base.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.monitor.event.ConnectivityEvent;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 网络状态变化广播接收者
 */
final class NetworkReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;
    NetworkReceiver(NetworkMonitor monitor) {
        super();
        this.monitor = monitor;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // Broadcasts with no action are dropped before logging.
            if (!TextUtils.isEmpty(action)) {
                NewsLog.debug("NetworkMonitor", "onReceive action = " + action);
                if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    // Each broadcast gets a new event object that carries the original intent.
                    ConnectivityEvent connectivityEvent = new ConnectivityEvent(intent);
                    EventBuses.getBus(BusChannel.MAIN).post(connectivityEvent);
                }
            }
        }
    }
}
