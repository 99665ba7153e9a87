package com.iflytek.speech.msc.audio;

/**
 * Stream TTS object.
 */

public interface TtsEngine
{
	/**
	 * Start a stream TTS
	 * @param text  Text.
	 * @param listener  Listener for audio data.
	 * @return  Result code.
	 */
	public int start(String text, AudioListener listener);

	/**
	 * Pause stream TTS
	 */
	public void pause();

	/**
	 * Resume stream TTS
	 */
	public void resume();

	/**
	 * Stop current stream TTS.
	 */
	public void stop();
	
	/**
	 * Get the current state.
	 */
	int getState();
}
