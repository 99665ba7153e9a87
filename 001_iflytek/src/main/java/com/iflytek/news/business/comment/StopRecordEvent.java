/*
 * Posted when recording stops, both from finishRecord and from the waiting-result callback.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

public final class StopRecordEvent extends EventBaseParam
{

    public StopRecordEvent()
    {
        super(null, null);
    }
}
