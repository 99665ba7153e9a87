/*
 * Receives playback events whose names match the calls made on responseCallback: the record
 * methods come from BroadcastHandler and the rest from NoticeHandler. Each call arrives on the
 * looper of the handler that makes it.
 */
package com.iflytek.news.business.broadcast2;

import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;

public interface PlaybackListener {
    void onPlayPrepare(BroadcastData broadcastData);

    void onPlayPause(BroadcastData broadcastData);

    void onPlayResume(BroadcastData broadcastData);

    void onPlayInterrupt(BroadcastData broadcastData);

    void onRecordStart(BroadcastData broadcastData);

    void onRecordEnd(BroadcastData broadcastData);

    void onRecordInfoStart(BroadcastData broadcastData);

    void onRecordInfoEnd(BroadcastData broadcastData);

    /**
     * The int is the count of cacheList items left after the current one, at delivery.
     */
    void onPlayBegin(BroadcastData broadcastData, int i);

    /**
     * The String is the completion code; from NoticeHandler it is the PlayMessage's errorCode.
     */
    void onPlayComplete(BroadcastData broadcastData, String str);

    void onPlayProgress(BroadcastData broadcastData, SynthesizeProgress synthesizeProgress);

    void onPlayFinish(String str);
}
