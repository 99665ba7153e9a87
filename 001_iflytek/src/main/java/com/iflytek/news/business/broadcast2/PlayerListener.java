/*
 * Adapts media player callbacks into the codes 100-104 that BroadcastHandler handles, posted
 * through the owner's postMessage. BroadcastHandler itself routes stop to the media player only at
 * speech rate 200, so the gating here matches that routing.
 */
package com.iflytek.news.business.broadcast2;

import com.iflytek.common.log.NewsLog;

/**
 * Forwards media player events to the broadcast handler; only events from the
 * media player engine (code 200) are forwarded, except for onPrepared.
 */
final class PlayerListener implements com.iflytek.common.player.PlayerListener {
    final BroadcastImpl owner;

    private PlayerListener(BroadcastImpl broadcastImpl) {
        this.owner = broadcastImpl;
    }

    PlayerListener(BroadcastImpl broadcastImpl, byte unused) {
        this(broadcastImpl);
    }

    @Override
    public final void onPrepared() {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onPrepared");
        // Posted whatever the speech rate; BroadcastHandler then sets play and notifies begin for
        // the current item.
        this.owner.postMessage(101, null, 0);
    }

    @Override
    public final void onComplete() {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onCompleted");
        if (this.owner.getSpeechRate() == 200) {
            // The String obj is what lets BroadcastHandler send the completion notice and code 10
            // before handlePlayComplete.
            this.owner.postMessage(100, "000000", 0);
        }
    }

    @Override
    public final void onStop() {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onStopped");
        if (this.owner.getSpeechRate() == 200) {
            // A stop is reported as an interrupt (103), not as finish (106), so BroadcastHandler
            // leaves the state unchanged.
            this.owner.postMessage(103, null, 0);
        }
    }

    @Override
    public final void onPause() {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onPaused");
        if (this.owner.getSpeechRate() == 200) {
            this.owner.postMessage(104, null, 0);
        }
    }

    @Override
    public final void onResume() {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onResumed");
        if (this.owner.getSpeechRate() == 200) {
            this.owner.postMessage(102, null, 0);
        }
    }

    @Override
    public final void onError(int i) {
        NewsLog.debug("BroadcastImpl", "MyMediaPlayer onError errorCode = " + i);
        if (this.owner.getSpeechRate() == 200) {
            // Errors share code 100 with completion, so both end in handlePlayComplete.
            this.owner.postMessage(100, i, 0);
        }
    }
}
