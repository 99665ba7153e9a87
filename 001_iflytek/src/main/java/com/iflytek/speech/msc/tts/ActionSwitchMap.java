package com.iflytek.speech.msc.tts;

/**
 * Maps a TtsAction type (1-based) to the case TtsMessageThread handles it in.
 */
final class ActionSwitchMap {
	static final int[] actionMap = { TtsAction.INIT, TtsAction.SPEAK, TtsAction.RELEASE };

	private ActionSwitchMap() {
	}
}
