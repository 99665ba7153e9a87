/*
 * Wraps one streaming AudioTrack: write starts playback when the track is not already playing and
 * then queues the PCM, while pause, stop and release pass straight to the track.
 */
package com.iflytek.speech.msc.tts;

import android.media.AudioFormat;
import android.media.AudioTrack;

/**
 * Plays the synthesized 16 kHz mono 16-bit PCM as it is written.
 */
final class PcmPlayer {

	private static final int SAMPLE_RATE = 16000;

	private final AudioTrack track;

	PcmPlayer(int streamType) {
		int size = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		// The buffer is the platform minimum but never below 4096 bytes, which is 128 ms at 16
		// kHz, 16-bit mono.
		track = new AudioTrack(streamType, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 4096), AudioTrack.MODE_STREAM);
	}

	void write(byte[] data) {
		if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
			track.play();
		}
		track.write(data, 0, data.length);
	}

	void pause() {
		track.pause();
	}

	void stop() {
		track.stop();
	}

	void release() {
		track.release();
	}
}
