/*
 * Event that carries one comment's detail. The base class takes the event code and tip. The detail
 * is attached afterwards through setDetail and stays null until then.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.event.EventBaseParam;

public final class EventCmtDetail extends EventBaseParam {
    public EventCmtDetail(String eventCode, String eventTip) {
        super(eventCode, eventTip);
    }

    private NewsCommentDetail detail;

    public final NewsCommentDetail getDetail() {
        return detail;
    }

    public final void setDetail(NewsCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public final String toString() {
        // Appends this class's part directly after the base class's string, with no separator
        // between the two.
        return super.toString() + "EventCmtDetail{" +
                "mDetail=" + detail +
                '}';
    }
}
