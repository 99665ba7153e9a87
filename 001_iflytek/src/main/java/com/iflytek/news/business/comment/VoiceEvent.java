/*
 * Base of the playback events, carrying only the voice path; both base parameters are passed as
 * null.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 新闻明细页面播放语音评论 事件回调基类
 */
public class VoiceEvent extends EventBaseParam {

    /**
     * 语音评论路径
     */
    public String voicePath;

    public VoiceEvent(final String voicePath) {
        super(null, null);
        this.voicePath = voicePath;
    }
}
