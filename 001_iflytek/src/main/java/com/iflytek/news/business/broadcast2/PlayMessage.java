/*
 * Carries a playback item with its control source and error code as a Message obj, read by start,
 * play and prepare handling and the completion notice.
 */
package com.iflytek.news.business.broadcast2;

import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;

final class PlayMessage {
    public String errorCode;
    public BroadcastData item;
    final BroadcastImpl owner;
    public ControlAction source;

    private PlayMessage(BroadcastImpl broadcastImpl) {
        this.owner = broadcastImpl;
    }

    PlayMessage(BroadcastImpl broadcastImpl, byte unused) {
        this(broadcastImpl);
    }
}
