package com.iflytek.speech.msc.tts;

/**
 * Types of the requests queued to TtsMessageThread (TtsMessage.type).
 */
final class TtsAction {
	static final int INIT = 1;
	static final int SPEAK = 2;
	static final int RELEASE = 3;

	private TtsAction() {
	}
}
