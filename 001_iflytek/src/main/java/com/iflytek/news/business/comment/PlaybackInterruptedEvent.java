/*
 * Event posted when stop() or a new play() cuts off an active voice comment.
 */
package com.iflytek.news.business.comment;

/**
 * 新闻明细页面播放语音评论 播放中断事件回调
 */
public final class PlaybackInterruptedEvent extends VoiceEvent {

    public PlaybackInterruptedEvent(String voicePath) {
        super(voicePath);
    }
}
