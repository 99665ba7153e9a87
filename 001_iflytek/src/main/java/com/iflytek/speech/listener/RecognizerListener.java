/*
 * Receives recognition events: results, integer error codes, start and stop, raw audio bytes and
 * progress values.
 */
package com.iflytek.speech.listener;

import com.iflytek.speech.result.RecognitionResult;

public interface RecognizerListener {
    void onResult(RecognitionResult result);

    void onErrorCode(int errorCode);

    void onStart();

    void onStop();

    void onAudio(byte[] data);

    void onProgress(int progress);
}
