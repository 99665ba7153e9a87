/*
 * Push library callback that turns incoming push messages into notifications and hands
 * notification clicks on to a PushNotificationBuilder. A notification is built only while the
 * SETTING_NEWS_PUSH setting is on, and the init and destroy callbacks do nothing.
 */
package com.iflytek.news.business.push;

import android.app.Notification;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.push.PushNotificationBuilder;
import com.iflytek.pushlib.IPushCallback;
import com.iflytek.pushlib.PushMessage;

/**
 * 推送回调函数
 */
final class PushCallbackImpl implements IPushCallback {
    // 推送控制类
    final PushController controller;

    PushCallbackImpl(PushController controller1) {
        controller = controller1;
    }

    @Override
    public void onInit(String token, int result) {
    }

    @Override
    public Notification getNotification(PushMessage pushMessage) {
        Notification notification = null;
        // The setting defaults to true, so notifications are built until the user turns the
        // setting off.
        final boolean pushOpen = SettingsManager.getInstance().getBoolean2("SETTING_NEWS_PUSH", true);

        if (!pushOpen) {
            // 用户关闭新闻推送，直接返回
            NewsLog.info(TAG, "user closed news push, do nothing");
            // With the setting off, no builder is created and null is returned in place of a
            // notification.
            return null;
        }

        PushNotificationBuilder notificationBuilder = new PushNotificationBuilder();
        notification = notificationBuilder.buildNotification2(pushMessage);
        return notification;
    }

    @Override
    public void onNotificationAction(PushMessage pushMessage) {
        NewsLog.debug(TAG, "onNotificationAction pushMessage = " + pushMessage.toString());

        // A fresh builder is created for each click, so nothing carries over from earlier clicks.
        PushNotificationBuilder notificationBuilder = new PushNotificationBuilder();
        notificationBuilder.handleNotificationClick(pushMessage);
    }

    @Override
    public void onDestory(int result) {
    }

    /**
     * Log tag shared with PushController, so both classes log under one name.
     */
    private static final String TAG = "PushController";
}
