package com.iflytek.speech.msc.audio;

/**
 * Recognition scenes; sms is free dictation.
 */
public enum SceneType {
	sms
}
