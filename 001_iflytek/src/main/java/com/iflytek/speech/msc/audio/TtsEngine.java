package com.iflytek.speech.msc.audio;

/**
 * Stream TTS object.
 */

public interface TtsEngine
{
	/**
	 * Log in to the engine.
	 */
	public void login();

	/**
	 * Synthesize text, handing its audio to the listener chunk by chunk.
	 * @param text  Text.
	 * @param listener  Listener for audio data.
	 * @return  Result code.
	 */
	public int synthesize(String text, AudioListener listener);

	/**
	 * Stop current stream TTS.
	 */
	public void stop();

	/**
	 * Stop and release the engine.
	 */
	public void destroy();

	/**
	 * Get the text position of the audio last fetched.
	 */
	int getCed();
}
