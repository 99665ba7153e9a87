/*
 * Callback contract through which the audition helper's voice-comment playback events reach
 * registered listeners.
 */
package com.iflytek.news.business.comment;

/**
 * 新闻明细页面播放语音评论 播放监听
 */
public interface AuditionListener {

    void onAuditionEvent(VoiceEvent event);
}
