/*
 * Receives the result of the notice check sent by NoticeHandler. A non-null Header is turned into
 * an EventNotice with its code, tip and count and posted on the main bus; a null response and
 * transport errors are only logged, so no event is posted for them.
 */
package com.iflytek.news.business.notice;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.Header;
import com.iflytek.news.business.notice.event.EventNotice;

final class NoticeResponseListener implements ValueListener {
    final NoticeService service;
    NoticeResponseListener(NoticeService service) {
        this.service =service;
    }
    @Override
    public void onValue(long l, Object o) {
        Header headerResponse = (Header) o;
        NewsLog.debug("NoticeService","onResponse requestId = " + l);

        if (headerResponse == null) {
            NewsLog.info("NoticeService","get notice response is empty");
        } else {
            EventNotice eventNotice = new EventNotice(headerResponse.getInfo().getCode(),
                    headerResponse.getInfo().getTip(), headerResponse.getCount());
            EventBuses.getBus(BusChannel.mainBus).post(eventNotice);
        }

    }

    @Override
    public void onValue(long l, int i) {
        NewsLog.debug("NoticeService","onErrorResponse errorCode = " + i);
    }

}
