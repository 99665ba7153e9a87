/*
 * Carries an error code and message; SpeechCommentCallback posts it with the recognizer's numeric
 * code converted to a string.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 功能：记录错误事件
 * 
 */
public final class RecordErrorEvent extends EventBaseParam 
{
    public RecordErrorEvent(String errorCode, String errorMessage)
    {
        super(errorCode, errorMessage);
    }
}
