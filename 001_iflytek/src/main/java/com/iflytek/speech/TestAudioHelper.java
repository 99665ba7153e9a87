/*
 * Keeps one audio file's bytes in static state and hands them out in order as chunks, beside a
 * static config text slot. loadAudio replaces the buffer, and each readAudioChunk call shrinks it
 * until it becomes null.
 */
package com.iflytek.speech;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;

import java.util.Arrays;

public final class TestAudioHelper {
	private static byte[] audioData;
    private static String configText;

	public TestAudioHelper() {
	}

	public static String getConfigText() {
		return configText;
	}

	public static void setConfigText(String configText) {
		TestAudioHelper.configText = configText;
	}

	public static void loadAudio(String sourceFile) {
        if (audioData != null) {
            audioData = null;
        }
        audioData = decodeAudio(sourceFile);
	}

	// Returns up to chunkSize bytes from the loaded audio and drops them from the buffer.
	public static byte[] readAudioChunk(int chunkSize) {
		byte[] chunkData = null;
		if (audioData != null && audioData.length != 0) {
			// Example: with 10 bytes left and chunkSize 4, calls return 4, 4, then 2 bytes, then
			// null. A chunkSize equal to the remainder also empties the buffer; chunkSize 0
			// returns an empty array.
			if (audioData.length <= chunkSize) {
				chunkData = new byte[audioData.length];

				for (int ii = 0; ii < audioData.length; ii++) {
					chunkData[ii] = audioData[ii];
				}
				audioData = null;
			} else {
				chunkData = Arrays.copyOfRange(audioData, 0, chunkSize);
				byte[] remainingData = new byte[audioData.length - chunkSize];
				int idx = 0;

				for (int ii = chunkSize; ii < audioData.length; ++ii) {
					remainingData[idx++] = audioData[ii];
				}
				audioData = null;
				audioData = remainingData;
			}
		}
		return chunkData;
	}

	private static byte[] decodeAudio(String path) {
        byte[] result = null;
        try {
            result = AppFileUtils.readBytes(path);
        } catch (Exception e) {
            NewsLog.debug("SPEECH_TestAudioHelper", "exception happened", e);
            result = null;
        }
        return result;
    }
}
