/*
 * Event with null code and message, posted on the COMMENT bus whenever a voice-comment session is
 * cancelled.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 功能：记录取消事件
 * 
 */
public final class RecordCancelEvent extends EventBaseParam 
{
    public RecordCancelEvent()
    {
        super(null, null);
    }
}
