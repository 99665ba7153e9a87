package com.iflytek.speech.msc.audio;

/**
 * Audio data callback.
 */

public interface AudioListener
{
	/**
	 * Accept current AudioData.
	 * @param audio  Audio data.
	 * @return  Whether the data was accepted.
	 */
	public boolean onAudio(byte[] audio);
}
