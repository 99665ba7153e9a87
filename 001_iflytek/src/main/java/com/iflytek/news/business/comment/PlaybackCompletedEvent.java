/*
 * Event posted when a voice comment plays to its end, naming the finished path.
 */
package com.iflytek.news.business.comment;

/**
 * 新闻明细页面播放语音评论 播放完成事件回调
 */
public final class PlaybackCompletedEvent extends VoiceEvent {

    public PlaybackCompletedEvent(String voicePath) {
        super(voicePath);
    }
}
