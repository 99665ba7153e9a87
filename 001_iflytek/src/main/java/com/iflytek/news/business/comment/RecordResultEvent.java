/*
 * Carries the recognized text, the recording length and the cached audio file path, posted when a
 * session reaches RESULT_READY; the base code and message are null.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 功能：记录结果事件
 * 
 */
public final class RecordResultEvent extends EventBaseParam
{

    public String text;
    
    public long durationMs;
    
    public String audioFile;
    
    public RecordResultEvent(String text, long durationMs, String audioFile)
    {
        super(null, null);
        this.text = text;
        this.durationMs = durationMs;
        this.audioFile = audioFile;
    }
}
