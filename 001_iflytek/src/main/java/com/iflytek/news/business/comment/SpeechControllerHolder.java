/*
 * Holds one shared MessageBoxLoadTask; SpeechCommentController.release calls reset on it.
 */
package com.iflytek.news.business.comment;

/**
 * 功能：消息盒子任务的holder
 * 
 */
final class SpeechControllerHolder {
    
    static MessageBoxLoadTask controller = new MessageBoxLoadTask((byte) 0);
}
