/*
 * Callbacks for recognition events, data chunks with a last-chunk flag, and a check of whether the
 * receiver is still active.
 */
package com.iflytek.speech.msc.recognize.callback;

public interface RecognizeCallback {

	void onEvent(int event);

	void onData(byte[] data, boolean isLast);

	boolean isActive();
}
