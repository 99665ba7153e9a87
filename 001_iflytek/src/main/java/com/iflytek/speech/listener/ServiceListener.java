package com.iflytek.speech.listener;

import android.content.Intent;

import com.iflytek.speech.result.RecognitionResult;

/**
 * Callbacks from a speech service; onSessionParams passes four strings unchanged.
 */
public interface ServiceListener {
    void onResult(RecognitionResult result);

    void onSessionParams(String first, String second, String third, String fourth);

    void onEnd();

    void onBegin();

    void onError();

    void handleIntent(Intent intent);
}
