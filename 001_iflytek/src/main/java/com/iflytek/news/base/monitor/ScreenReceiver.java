/*
 * Posts ScreenState.SCREEN_OFF or SCREEN_ON on the MAIN event bus for the matching broadcast. Null
 * intents, empty actions and other actions are ignored.
 */
package com.iflytek.news.base.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.monitor.event.ScreenState;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 屏幕状态变化广播接收者
 */
final class ScreenReceiver extends BroadcastReceiver {
    final ScreenMonitor monitor;
    ScreenReceiver(ScreenMonitor monitor) {
        super();
        this.monitor = monitor;
    }
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                NewsLog.debug("ScreenMonitor", "onReceive action = " + action);
                // Only the two screen actions that ScreenMonitor registers for produce an event.
                if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    EventBuses.getBus(BusChannel.MAIN).post(ScreenState.SCREEN_OFF);
                } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    EventBuses.getBus(BusChannel.MAIN).post(ScreenState.SCREEN_ON);
                }
            }
        }
    }
}
