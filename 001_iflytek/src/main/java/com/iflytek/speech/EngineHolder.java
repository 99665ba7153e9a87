/*
 * Lazily builds one shared SpeechEngineImpl using double-checked locking on a volatile field;
 * getInstance returns null until createInstance has run.
 */
package com.iflytek.speech;

import com.iflytek.speech.listener.SpeechEngine;

public final class EngineHolder {
	private static volatile SpeechEngine instance;

	public EngineHolder() {
	}

	public static void createInstance() {
		if (instance == null) {
			synchronized (EngineHolder.class) {
				if (instance == null) {
					instance = new SpeechEngineImpl();
				}
			}
		}
	}

	public static SpeechEngine getInstance() {
		synchronized (EngineHolder.class) {
			return instance;
		}
	}
}
