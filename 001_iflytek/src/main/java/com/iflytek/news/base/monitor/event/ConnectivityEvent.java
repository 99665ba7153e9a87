/*
 * Event carrying the connectivity broadcast intent. It has no getter, so subscribers can react
 * only to the event's type.
 */
package com.iflytek.news.base.monitor.event;

import android.content.Intent;

/**
 * 网络状态变化事件
 */
public final class ConnectivityEvent {
    @SuppressWarnings("unused")
    private Intent intent;

    public ConnectivityEvent(Intent intent) {
        this.intent = intent;
    }
}
