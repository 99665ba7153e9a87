package com.iflytek.speech.listener;

/**
 * Events for one engine session, from start to stop, cancel or finish.
 */
public interface SessionCallback {
    void onStart();

    void onVolumeChanged(int volume);

    void onProgressChanged(int progress);

    void onStop();

    void onCancel();

    void onFinish();
}
