/*
 * Turns the feedback upload's outcome into an EvaluateEvent posted on bus channel m. A PageInfo
 * reply yields the server's code and tip, its count as status and the news id as session. A null
 * reply or a failure while filling the event yields code 800002, and a transport error yields its
 * error number.
 */
package com.iflytek.news.business.report;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.proto.PageInfo;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

final class EvaluateResponseListener implements ValueListener {

    final EvaluateController evaluator;

    private String newsId = null;

    @Override
    public final void onValue(long reqId, Object val) {

        final PageInfo pageInfo = (PageInfo) val;

        NewsLog.debug("NewsEvaluateController", "onResponse requestId = " + reqId + " response = " + pageInfo);

        if (pageInfo == null) {
            EvaluateEvent event = new EvaluateEvent("800002", "failed no response");

            EventBuses.getBus(BusChannel.m).post(event);

            return;
        }

        EvaluateEvent event = new EvaluateEvent(pageInfo.getCommonInfo().getCode(), pageInfo.getCommonInfo().getTip());

        // If setting the fields or posting throws, the partly filled event is dropped and a plain
        // 800002 event is posted instead.
        try {
            event.setStatus(pageInfo.getCount());
            event.setSession(newsId);

            EventBuses.getBus(BusChannel.m).post(event);
        } catch (Exception e) {
            NewsLog.error("NewsEvaluateController", "", e);

            event = new EvaluateEvent("800002", "no data");
            EventBuses.getBus(BusChannel.m).post(event);
        }
    }

    public EvaluateResponseListener(EvaluateController evaluator, String newsId) {
        this.evaluator = evaluator;
        this.newsId = newsId;
    }

    @Override
    public final void onValue(long reqId, int errno) {

        NewsLog.debug("NewsEvaluateController", "onErrorResponse requestId = " + reqId + " errorCode = " + errno);

        // The numeric error becomes the event code, with the tip "failed".
        EvaluateEvent event = new EvaluateEvent(String.valueOf(errno), "failed");
        EventBuses.getBus(BusChannel.m).post(event);
    }
}
