/*
 * Maps the SpeechEngine interface onto an MscTtsManager fetched in init, forwarding each call to
 * that manager. Before init, every method does nothing, isSpeaking returns false, and pause,
 * resume and stop return -1.
 */
package com.iflytek.speech;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.speech.listener.SessionCallback;
import com.iflytek.speech.listener.SpeechEngine;
import com.iflytek.speech.msc.tts.MscTtsManager;

final class SpeechEngineImpl implements SpeechEngine {
	private MscTtsManager engine;

	public SpeechEngineImpl() {
	}

	@Override
	public final void init(Context context, String number, String appKey, String serverCfg) {
		// init must come first because it is the only place the manager is set; note it passes
		// serverCfg, number, appKey to the manager in that order.
		engine = MscTtsManager.getInstance(context);
		engine.init(serverCfg, number, appKey);
	}

	@Override
	public final void destroy() {
		if (engine != null) {
			engine.release();
		}
	}

	@Override
	public final void startSynthesis(String commandType, Bundle params, SessionCallback callback) {
		if (engine != null) {
			engine.speak(commandType, params, callback);
		}
	}

	@Override
	public final boolean isSpeaking() {
		if (engine != null) {
			return engine.isSpeaking();
		} else {
			return false;
		}
	}

	@Override
	public final int pause(SessionCallback callback) {
		// -1 means no engine exists; otherwise the manager's pauseSpeak2 result passes through
		// unchanged.
		int result = -1;
		if (engine != null) {
			result = engine.pauseSpeak2(callback);
		}

		return result;
	}

	@Override
	public final int resume(SessionCallback callback) {
		int result = -1;
		if (engine != null) {
			result = engine.resumeSpeak2(callback);
		}

		return result;
	}

	@Override
	public final int stop(SessionCallback callback) {
		int result = -1;
		if (engine != null) {
			result = engine.stopSpeak(callback);
		}

		return result;
	}
}
