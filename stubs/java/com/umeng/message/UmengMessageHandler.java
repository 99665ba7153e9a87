/*
 * Stand-in for the Umeng push SDK's message handler, not the real SDK: handleMessage asks the
 * app's getNotification for the notification of a message and posts it.
 */
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public Notification getNotification(Context context, UMessage message) {
        return null;
    }

    public void handleMessage(Context context, UMessage message) {
        Notification notification = getNotification(context, message);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(message.msg_id == null ? 0 : message.msg_id.hashCode(), notification);
        }
    }
}
