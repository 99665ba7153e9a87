package com.iflytek.news.business.tts.event;

/**
 * 播放事件
 */
public enum PlayEvent {
    /**
     * 准备
     */
    prepare,
    /**
     * 开始
     */
    begin,
    /**
     * 结束
     */
    complete,
    /**
     * 外部打断
     */
    interrupt,
    /**
     * 暂停
     */
    pause,
    /**
     * 恢复
     */
    resume,
    /**
     * 播放器被关闭
     */
    finish,
    /**
     * 进度
     */
    progress,
    /**
     * 数据被更新
     */
    dataupdate
}
