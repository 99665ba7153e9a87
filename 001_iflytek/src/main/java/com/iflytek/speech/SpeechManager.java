/*
 * Holds one process-wide SpeechRecognizerImpl behind the ServiceListener interface, created lazily
 * with double-checked locking on a volatile field. The five-argument init also passes the session
 * strings, which builds the engine.
 */
package com.iflytek.speech;

import android.content.Context;

import com.iflytek.speech.listener.ServiceListener;

public final class SpeechManager{

	private static volatile ServiceListener instance = null;
	
	public static void init(Context context) {
		if(instance == null) {
			synchronized (SpeechManager.class) {
				if(instance == null) {
					instance = new SpeechRecognizerImpl(context);
				}
			}
		}
	}
	
	/**
	 * Creates the recognizer and hands it the four session strings unchanged.
	 */
	public static void init(Context context, String first, String second, String third, String fourth) {
		init(context);
		instance.onSessionParams(first, second, third, fourth);
	}

	public static ServiceListener getInstance() {
		return instance;
	}
}
