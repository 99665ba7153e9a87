package com.iflytek.common.pcm;

import android.media.MediaRecorder;

/**
 * The audio source the recorder reads speech from.
 */
public final class AudioSourceProvider {

	private AudioSourceProvider() {
	}

	public static int getAudioSource() {
		return MediaRecorder.AudioSource.MIC;
	}
}
