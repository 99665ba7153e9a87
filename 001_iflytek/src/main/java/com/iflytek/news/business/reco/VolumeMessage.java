/*
 * Carries the engine's current recording volume; the listener posts it only in RECORDING.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程的音量变化消息
 */

public final class VolumeMessage extends EventBaseParam {
    public int volume;

    public VolumeMessage(int volume) {
        super(null, null);
        this.volume = volume;
    }

}
