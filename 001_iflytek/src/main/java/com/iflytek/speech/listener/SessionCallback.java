/*
 * Playback events: begin, position, completion with error code, interruption, pause and resume.
 */
package com.iflytek.speech.listener;

public interface SessionCallback {
    void onPlayBeginCallBack();

    void onProgressCallBack(int pos);

    void onPlayCompletedCallBack(int error);

    void onInterruptedCallback();

    void onPlayPauseCallBack();

    void onPlayResumeCallBack();
}
