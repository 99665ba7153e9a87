/*
 * VoiceEvent subtype that only passes its voice path to the base constructor.
 */
package com.iflytek.news.business.comment;

public final class PlaybackPreparingEvent extends VoiceEvent {

    public PlaybackPreparingEvent(String voicePath) {

        super(voicePath);
    }
}
