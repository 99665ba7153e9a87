/*
 * Request queued for TtsMessageThread: an action type, text and parameter bundle.
 */
package com.iflytek.speech.msc.tts;

import android.os.Bundle;

final class TtsMessage {
	// 消息类型
	public int type;
	public String text;
	public Bundle params;
	final MscTtsManager manager;

	TtsMessage(MscTtsManager manager) {
		this.manager = manager;
	}
}
