/*
 * Holds the single SpeechCommentController, created when this class is initialized.
 */
package com.iflytek.news.business.comment;

final class SpeechCommentControllerHolder {

    static SpeechCommentController instance = new SpeechCommentController((byte) 0);
}
