/*
 * Callbacks for a recording session's start, its batched PCM data and its silence timeout.
 */
package com.iflytek.common.pcm;

public interface PcmListener {
	void onStart();

	void onData(byte[] data, int length);

	void onTimeout();
}
