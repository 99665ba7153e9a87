/*
 * Carries one speech-synthesis playback event: which PlayEvent happened, the BroadcastData it
 * concerns, and a SynthesizeProgress. Code and tip go to the base class. The other three fields
 * start null and are filled in only through the setters.
 */
package com.iflytek.news.business.tts.event;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.tts.model.BroadcastData;

/**
 * 语音合成事件
 */
public final class SpeakEvent extends EventBaseParam {
    private BroadcastData broadcastData;
    private PlayEvent event;
    private SynthesizeProgress progress;

    public SpeakEvent(final String code, final String tip) {
        super(code, tip);
    }

    public final PlayEvent getEvent() {
        return this.event;
    }

    public final void setEvent(final PlayEvent event) {
        this.event = event;
    }

    public final BroadcastData getBroadcastData() {
        return this.broadcastData;
    }

    public final void setBroadcastData(final BroadcastData broadcastData) {
        this.broadcastData = broadcastData;
    }

    public final SynthesizeProgress getProgress() {
        return this.progress;
    }

    public final void setProgress(final SynthesizeProgress progress) {
        this.progress = progress;
    }
}
