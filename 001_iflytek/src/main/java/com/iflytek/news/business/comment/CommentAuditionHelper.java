/*
 * Process-wide singleton that plays one voice comment at a time on a lazily created AudioPlayer
 * and tracks the current path and PlaybackState. play() announces an interruption of any active
 * clip, then starts the new one, moving to PLAYING for absolute local paths or to PREPARING for
 * URLs. AuditionPlayerListener completes the cycle by writing state and voicePath back on
 * completion, error or preparation. Every change is announced twice: on the COMMENT event bus and
 * to weakly held AuditionListeners.
 */
package com.iflytek.news.business.comment;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.player.AudioPlayer;
import com.iflytek.common.player.PlayerListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻明细页面播放语音评论的工具类
 */
public final class CommentAuditionHelper {

    /**
     * Set here and by AuditionPlayerListener to IDLE, PREPARING or PLAYING; together with
     * voicePath it describes the clip in progress.
     */
    int state = PlaybackState.IDLE;

    String voicePath;

    private AudioPlayer player;

    /**
     * This line passes this into the listener while the instance is still being constructed. The
     * listener only stores the reference, so it must not be used before construction finishes.
     */
    private PlayerListener playerListener = new AuditionPlayerListener(this);

    /**
     * Weak references let pages register without being kept alive by the singleton. Cleared
     * references stay in the list and are skipped when listeners are notified.
     */
    private final List<WeakReference<AuditionListener>> listeners
            = new ArrayList<WeakReference<AuditionListener>>();

    private CommentAuditionHelper() {
    }

    /**
     * 获得单例实例
     */
    public static CommentAuditionHelper getInstance() {
        return SpeechControllerHolder.controller;
    }

    /**
     * Registration is idempotent: a listener already present, compared by identity, is not added a
     * second time. The list's monitor guards this, as it does notification.
     */
    public final void addListener(AuditionListener l) {
        synchronized (listeners) {
            boolean contained = false;
            for (WeakReference<AuditionListener> reference : listeners) {
                if (reference.get() == l) {
                    contained = true;
                    break;
                }
            }

            if (!contained) {
                listeners.add(new WeakReference<AuditionListener>(l));
            }
        }
    }

    /**
     * Listeners are called while the list's lock is held and the list is being iterated. A
     * callback must not register a new listener, because adding during iteration makes the
     * iterator throw ConcurrentModificationException.
     */
    public final void notifyListeners(VoiceEvent event) {
        synchronized (listeners) {
            for (WeakReference<AuditionListener> reference : listeners) {
                AuditionListener l = reference.get();
                if (l != null) {
                    l.onAuditionEvent(event);
                }
            }
        }
    }

    /**
     * 停止播放
     */
    public final void stop() {
        // Destroying and dropping the player means the next play() creates a fresh AudioPlayer.
        if (player != null) {
            player.destroy();
            player = null;
        }

        // An interruption is announced only if a clip was active. The state is reset to IDLE
        // regardless, so calling stop() while idle sends no event.
        if (voicePath != null && state != PlaybackState.IDLE) {
            // 发送事件
            EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackInterruptedEvent(
                            voicePath));
            notifyListeners(new PlaybackInterruptedEvent(voicePath));

            // 置空
            voicePath = null;
        }

        // 重置
        state = PlaybackState.IDLE;
    }

    /**
     * 返回当前播放的语音路径
     */
    public final String getVoicePath() {
        return voicePath;
    }

    /**
     * 返回播放状态
     */
    public final int getState() {
        return state;
    }

    /**
     * 播放语音评论
     *
     * @param context   上下文
     * @param voicePath 语音评论路径
     */
    public final void play(Context context, String voicePath) {
        // Null, empty or whitespace-only paths return here with no event and no state change; for
        // example, "  " trims to empty.
        if (voicePath == null || voicePath.trim().isEmpty()) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("SpeechCommentAuditionHelper",
                        "voicePath can not be null or empty");
            }
            return;
        }

        // Unlike stop(), the existing player is kept, not destroyed. Listeners are only told that
        // the previous clip was interrupted, and then the new URL is handed to the same player.
        if (this.voicePath != null && state != PlaybackState.IDLE) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("SpeechCommentAuditionHelper", "intercept last");
            }

            // 发送停止事件
            EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackInterruptedEvent(
                            this.voicePath));
            notifyListeners(new PlaybackInterruptedEvent(this.voicePath));
        }

        if (player == null) {
            player = new AudioPlayer(context, playerListener);
        }

        boolean isLocal = false;
        String url = voicePath;
        if (voicePath.startsWith("/")) {
            url = "file://" + voicePath;
            isLocal = true;
        }

        // The path is assigned before playByUrl, so any listener callback fired during or after
        // that call reads the new path.
        this.voicePath = voicePath;
        player.playByUrl(url);

        // Local files go straight to PLAYING and post PlaybackStartedEvent. Remote ones go to PREPARING
        // with PlaybackPreparingEvent, and onPrepared later moves them to PLAYING.
        if (isLocal) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("SpeechCommentAuditionHelper",
                        "current voice path is local, start play it");
            }
            // 发送播放事件
            EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackStartedEvent(this.voicePath));
            notifyListeners(new PlaybackStartedEvent(this.voicePath));

            state = PlaybackState.PLAYING;
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("SpeechCommentAuditionHelper",
                        "current voice path is online, start prepare it");
            }
            EventBuses.getBus(BusChannel.COMMENT).post(new PlaybackPreparingEvent(this.voicePath));
            notifyListeners(new PlaybackPreparingEvent(this.voicePath));
            state = PlaybackState.PREPARING;
        }
    }

    /**
     * Holder idiom: the instance is created when getInstance() first touches this class, and class
     * initialization makes that creation happen once.
     */
    private static class SpeechControllerHolder {

        private static final CommentAuditionHelper controller = new CommentAuditionHelper();
    }
}
