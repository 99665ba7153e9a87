package com.iflytek.news.business.comment;

/**
 * SpeechCommentController.state: a recording moves from IDLE to START, INITIAL and RECORDING, then
 * STOPPED or WAITING_RESULT, then RESULT_READY; a reset returns it to IDLE.
 */
final class SpeechState {

    static final int IDLE = 0;
    static final int START = 1;
    static final int INITIAL = 2;
    static final int RECORDING = 3;
    static final int STOPPED = 4;
    static final int WAITING_RESULT = 5;
    static final int RESULT_READY = 6;

    private SpeechState() {
    }
}
