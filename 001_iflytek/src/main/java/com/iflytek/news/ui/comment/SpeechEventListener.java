package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.AuditionListener;
import com.iflytek.news.business.comment.VoiceEvent;

/**
 * SpeechCommentAuditionView的试听事件监听，转发至视图
 */
final class SpeechEventListener implements AuditionListener {
    final SpeechCommentAuditionView owner;

    SpeechEventListener(SpeechCommentAuditionView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAuditionEvent(VoiceEvent voiceEvent) {
        // Calls the view on whatever thread the helper delivers on. No thread switch happens here.
        owner.onEventMainThread(voiceEvent);
    }
}
