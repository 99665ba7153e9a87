package com.iflytek.news.business.speech.listener;

import com.iflytek.news.business.reco.RecoResult;

/**
 * 语音识别 回调
 *
 */
public interface RecoEventListener {
    /**
     * 初始化状态回调
     *
     * @return void 无
     */
    public void onInitState();

    /**
     * 录音中
     *
     * @param volume
     * @return void
     */
    public void onRecordingVolume(int volume);

    /**
     * 结果就绪
     *
     * @return void
     */
    public void onResultReady();

    /**
     * 语音识别错误
     *
     * @param errorCode    错误码
     * @param errorMessage 错误描述信息
     * @return void
     */
    public void onErrorState(int errorCode, String errorMessage);

    /**
     * 录音状态
     *
     * @return void
     */
    public void onRecordingState();

    /**
     * 开始识别
     *
     * @return void
     */
    public void onSNState();

    /**
     * 录音结束
     *
     * @return void
     */
    public void onWaitingResultState();

    /**
     * 取消的状态
     *
     * @return void
     */
    public void onCancelState();

    /**
     * 识别结果调用
     *
     * @param recoResult
     * @return void
     */
    public void handleResult2(RecoResult recoResult);

    /**
     * 录音文件就绪
     *
     * @param wavPath  音频文件路径
     * @param duration 录音时长
     */
    void handleAudioCache2(String wavPath, long duration);
}
