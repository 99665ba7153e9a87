/*
 * Posted with null code and message when a started session reaches INITIAL.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

public final class StartStateEvent extends EventBaseParam
{
    public StartStateEvent()
    {
        super(null, null);
    }
}
