package com.iflytek.speech.msc.recognize;

/**
 * Types of MscMessage, equal to the handler codes they are sent with.
 */
final class MscMessageType {
	static final int SESSION_BEGIN = 2;
	static final int SESSION_ABORT = 4;
	static final int AUDIO_DATA = 5;

	private MscMessageType() {
	}
}
