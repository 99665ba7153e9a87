/*
 * Another VoiceEvent subtype carrying only a voice path; listeners tell it apart by its class.
 */
package com.iflytek.news.business.comment;

public final class PlaybackStartedEvent extends VoiceEvent {

    public PlaybackStartedEvent(String voicePath) {

        super(voicePath);
    }
}
