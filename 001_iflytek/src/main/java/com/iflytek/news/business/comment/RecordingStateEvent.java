/*
 * Posted with null code and message when a session moves from INITIAL to RECORDING.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

public final class RecordingStateEvent extends EventBaseParam
{
    public RecordingStateEvent()
    {
        super(null, null);
    }
}
