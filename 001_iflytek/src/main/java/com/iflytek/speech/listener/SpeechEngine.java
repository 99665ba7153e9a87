/*
 * Synthesis engine contract: init, start synthesis with Bundle parameters, then pause, resume or
 * stop, each reporting to a SessionCallback.
 */
package com.iflytek.speech.listener;

import android.content.Context;
import android.os.Bundle;

public interface SpeechEngine {
    void init(Context context, String number, String appKey, String serverCfg);

    void destroy();

    int pause(SessionCallback callback);

    int resume(SessionCallback callback);

    int stop(SessionCallback callback);

    void startSynthesis(String text, Bundle params, SessionCallback callback);

    boolean isSpeaking();
}
