package com.iflytek.news.business.comment;

/**
 * Carries only the voice path handed to VoiceEvent.
 */
public final class CmtWarningEvent extends VoiceEvent {

    public CmtWarningEvent(String voicePath) {

        super(voicePath);
    }
}
