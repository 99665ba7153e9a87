package com.iflytek.speech.listener;

import android.content.Context;
import android.os.Bundle;

public interface SpeechEngine {
    void init(Context context, String number, String appKey, String serverCfg);

    void stop();

    /**
     * Session methods return an int; SpeechEngineImpl returns -1 before init.
     */
    int startSession(SessionCallback callback);

    int resumeSession(SessionCallback callback);

    int endSession(SessionCallback callback);

    void runCommand(String commandType, Bundle params, SessionCallback callback);

    boolean isRunning();
}
