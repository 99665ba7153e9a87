package com.iflytek.pushlib;

import android.app.Notification;

/**
 * 推送回调接口
 */
public interface IPushCallback {
    /**
     * 初始化回调
     *
     * @param deviceId  设备ID
     * @param errorCode 错误码
     */
    public void onInit(String deviceId, int errorCode);

    /**
     * 资源销毁回调
     *
     * @param errorCode 错误码
     */
    void onDestory(int errorCode);

    /**
     * 获取推送弹出消息
     *
     * @param pushMessage 推送消息体
     * @return 通知栏消息
     */
    public Notification getNotification(PushMessage pushMessage);

    /**
     * 通知栏点击事件
     *
     * @param pushMessage 推送消息体
     */
    public void onNotificationAction(PushMessage pushMessage);
}
