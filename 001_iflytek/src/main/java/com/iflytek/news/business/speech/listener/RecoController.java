package com.iflytek.news.business.speech.listener;

import android.content.Intent;

/**
 * 语音识别 控制器
 *
 */
public interface RecoController {
    /**
     * 设置语音识别事件监听器
     *
     * @param listener 语音识别事件监听器
     */
    void setListener(RecoEventListener listener);

    /**
     * 开始语音识别
     *
     * @param intent 语音转写参数
     * @return void
     */
    void start(Intent intent);

    /**
     * 停止语音识别输入
     */
    public void stop();

    /**
     * 取消本次语音转写
     */
    public void cancel();

    /**
     * 销毁处理器
     */
    public void destroy();
}
