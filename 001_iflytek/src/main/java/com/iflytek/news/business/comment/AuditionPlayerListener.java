/*
 * Turns AudioPlayer callbacks into voice-comment playback events by writing directly into the
 * package-private state and voicePath fields of the CommentAuditionHelper it wraps. Completion and
 * error both clear the path and reset the state to IDLE before announcing. Preparation moves the
 * state to PLAYING. Each announcement goes both to the COMMENT event bus and to the helper's weak
 * listeners. Stop, pause and resume do nothing.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.player.PlayerListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 新闻明细页面播放语音评论 播放监听
 */
final class AuditionPlayerListener implements PlayerListener {

    /**
     * The helper whose fields this listener mutates; the helper creates this listener and passes
     * itself in.
     */
    final CommentAuditionHelper helper;

    AuditionPlayerListener(CommentAuditionHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onComplete() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("SpeechCommentAuditionHelper",
                    "onCompleted voicePath = " + helper.voicePath);
        }

        // 置空播放路径
        String voicePath = helper.voicePath;
        helper.voicePath = null;
        helper.state = PlaybackState.IDLE;

        EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackCompletedEvent(voicePath));
        helper.notifyListeners(new PlaybackCompletedEvent(voicePath));
    }

    @Override
    public final void onError(int errorCode) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("SpeechCommentAuditionHelper",
                    "onError voicePath = '" + helper.voicePath + "', errorCode = " + errorCode);
        }

        // 置空播放路径
        String voicePath = helper.voicePath;
        helper.voicePath = null;
        helper.state = PlaybackState.IDLE;

        // The player's error code is passed on unchanged in both notifications.
        EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackErrorEvent(voicePath, errorCode));
        helper.notifyListeners(new PlaybackErrorEvent(voicePath, errorCode));
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onPrepared() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("SpeechCommentAuditionHelper",
                    "onPrepared voicePath = " + helper.voicePath);
        }
        // Prevents a second PlaybackStartedEvent when play() has already set PLAYING for a local file.
        if (helper.state != PlaybackState.PLAYING) {
            // For remote URLs, play() left the state at PREPARING, so this branch is where they
            // reach PLAYING and listeners first hear that playback started.
            helper.state = PlaybackState.PLAYING;

            // 发送播放事件
            EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackStartedEvent(helper.voicePath));
            helper.notifyListeners(new PlaybackStartedEvent(helper.voicePath));
        }
    }
}
