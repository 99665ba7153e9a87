package com.iflytek.news.business.push.notify;

import android.app.Notification;

import com.iflytek.pushlib.PushMessage;

/**
 * 消息处理基类定义
 */
public interface NotificationHandler {

    /**
     * 构造Notification
     *
     * @param pushMessage
     * @return Notification
     */
    Notification buildNotification2(PushMessage pushMessage);

    /**
     * 处理通知被点击
     *
     * @param pushMessage
     */
    void handleNotificationClick(PushMessage pushMessage);

}
