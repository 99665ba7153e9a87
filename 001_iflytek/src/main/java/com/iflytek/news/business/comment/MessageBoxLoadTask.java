package com.iflytek.news.business.comment;

/**
 * The shared task SpeechControllerHolder keeps; SpeechCommentController.release resets it after
 * every recording. It holds no state of its own, so a reset leaves nothing behind.
 */
final class MessageBoxLoadTask {

    MessageBoxLoadTask(byte b) {
    }

    void reset() {
    }
}
