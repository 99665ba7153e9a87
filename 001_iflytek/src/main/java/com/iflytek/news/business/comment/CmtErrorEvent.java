package com.iflytek.news.business.comment;

/**
 * Carries only the voice path handed to VoiceEvent.
 */
public final class CmtErrorEvent extends VoiceEvent {

    public CmtErrorEvent(String voicePath) {

        super(voicePath);
    }
}
