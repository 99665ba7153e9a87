/*
 * Event posted when playback fails, carrying the failed path and the player's error code
 * unchanged.
 */
package com.iflytek.news.business.comment;

/**
 * 新闻明细页面播放语音评论 播放错误事件回调
 */
public final class PlaybackErrorEvent extends VoiceEvent {

    public int errorCode;

    public PlaybackErrorEvent(String voicePath, int errorCode) {
        super(voicePath);
        this.errorCode = errorCode;
    }
}
