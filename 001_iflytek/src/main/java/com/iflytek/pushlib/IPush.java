package com.iflytek.pushlib;

/**
 * 推送接口
 */
public interface IPush {
    /**
     * 初始化
     *
     * @param callback 回调类
     */
    void initPush(IPushCallback callback);

    /**
     * 注册推送
     */
    void registPush();

    /**
     * 设置推送参数
     */
    void setParams(String params);

    /**
     * 开始推送
     */
    void startPush();

    /**
     * 停止推送
     */
    void stopPush();

    /**
     * 推送是否已启动
     */
    boolean isPushRunning();

    /**
     * 设置推送调试模式及日志
     */
    void setPushDebug(boolean flag);

    /**
     * 上报APP 启动统计
     */
    void onAppStatistics();
}
