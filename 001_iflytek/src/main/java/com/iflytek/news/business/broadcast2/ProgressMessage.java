/*
 * Holds one synthesis progress step, previous and current text with their positions plus the item,
 * as the obj of notice 208; NoticeHandler copies it into a SynthesizeProgress.
 */
package com.iflytek.news.business.broadcast2;

import com.iflytek.news.business.tts.model.BroadcastData;

final class ProgressMessage {
    public String prevContent;
    public String currentContent;
    public BroadcastData item;
    public int lastTxtPos;
    public int currentTxtPos;
    final BroadcastImpl owner;

    private ProgressMessage(BroadcastImpl broadcastImpl) {
        this.owner = broadcastImpl;
    }

    ProgressMessage(BroadcastImpl broadcastImpl, byte unused) {
        this(broadcastImpl);
    }
}
