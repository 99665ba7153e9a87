/*
 * Bus event for feedback uploads. It carries the base code and tip, plus a status count and a
 * session set on success.
 */
package com.iflytek.news.business.report;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * Event
 */
public final class EvaluateEvent extends EventBaseParam {
    private int status;
    private String session;

    public EvaluateEvent(String code, String tip) {
        super(code, tip);
    }

    public final void setSession(String session) {
        this.session = session;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
