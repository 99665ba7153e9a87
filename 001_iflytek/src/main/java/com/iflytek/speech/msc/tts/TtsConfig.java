/*
 * Holds per-request speech settings with fixed defaults. parse overwrites a field only when the
 * Bundle carries its key, so missing keys keep the value already held, and the getters return the
 * result.
 */
package com.iflytek.speech.msc.tts;

import android.media.AudioManager;
import android.os.Bundle;

/**
 * Settings of one speak request, read from the Bundle the caller passes to MscTtsManager.speak.
 */
public final class TtsConfig {

	private String engineType = "cloud";
	private String voiceName = "xiaoyan";
	/**
	 * Speed and volume are stored as given; no range is checked here.
	 */
	private int speed = 50;
	private int volume = 100;
	/**
	 * readNumberMode and textType stay null unless the bundle supplies rdn and ttp.
	 */
	private String readNumberMode;
	private String textType;
	private int streamType = AudioManager.STREAM_MUSIC;
	private boolean cacheEnabled = false;
	private boolean outputEnabled = true;
	private int webTimeout = 0;

	/**
	 * A null bundle keeps the defaults.
	 */
	public void parse(Bundle params) {
		if (params == null) {
			return;
		}
		// Each lookup passes the current value as its default, so a second parse layers onto the
		// first instead of resetting it, and a key holding another type falls back the same way.
		engineType = params.getString("tts_engine_type", engineType);
		voiceName = params.getString("role", voiceName);
		speed = params.getInt("speed", speed);
		volume = params.getInt("volume", volume);
		readNumberMode = params.getString("rdn", readNumberMode);
		textType = params.getString("ttp", textType);
		streamType = params.getInt("stream_type", streamType);
		cacheEnabled = params.getBoolean("cache", cacheEnabled);
		outputEnabled = params.getBoolean("output", outputEnabled);
		webTimeout = params.getInt("web_timeout", webTimeout);
	}

	public String getEngineType() {
		return engineType;
	}

	public String getVoiceName() {
		return voiceName;
	}

	/**
	 * Returns the same field as getVoiceName.
	 */
	public String getVoice() {
		return voiceName;
	}

	public int getSpeed() {
		return speed;
	}

	public int getVolume() {
		return volume;
	}

	public String getReadNumberMode() {
		return readNumberMode;
	}

	public String getTextType() {
		return textType;
	}

	public int getStreamType() {
		return streamType;
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public boolean isOutputEnabled() {
		return outputEnabled;
	}

	public int getWebTimeout() {
		return webTimeout;
	}
}
