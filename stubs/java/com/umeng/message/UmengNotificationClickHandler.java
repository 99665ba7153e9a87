/*
 * Stand-in for the Umeng push SDK's notification click handler, not the real SDK: a click on a
 * message that carries a custom action goes to dealWithCustomAction.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void dealWithCustomAction(Context context, UMessage message) {
    }

    public void handleMessage(Context context, UMessage message) {
        if (message != null && message.custom != null) {
            dealWithCustomAction(context, message);
        }
    }
}
