/*
 * Receives the outcome of the locate HTTP request, clears the task's locating flag, and forwards
 * either an LbsResult wrapping the resolved NewsChannel or an error string to the task's listener.
 * A null response and a response that resolves to no channel both produce code 800002. A transport
 * error passes its numeric code on as a String.
 */
package com.iflytek.news.business.lbs;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.ItemDetailResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.lbs.model.LbsResult;
import com.iflytek.news.business.lbs.model.LbsType;

final class LocateCallback implements ValueListener {

    final ServerLocateTask task;

    LocateCallback(ServerLocateTask task) {
        this.task = task;
    }

    @Override
    public final void onValue(long reqId, Object val) {

        final ItemDetailResponse response = (ItemDetailResponse) val;

        NewsLog.debug("Lbs_Channel", "onResponse requestId = " + reqId);

        // Cleared before any listener call, so an observer that reacts by calling refresh can
        // start a new request instead of getting the busy code.
        task.locating = false;

        // The do/while(false) lets each failure case break straight to the end without nesting.
        do {
            if (null == response) {
                if (task.getListener() != null) {
                    task.getListener().onError("800002");
                }
                break;
            }

            NewsChannel channel = new LocationResolver(task, response).resolve();

            if (null == channel) {
                if (task.getListener() != null) {
                    task.getListener().onError("800002");
                }
                break;
            }

            final LbsResult result = new LbsResult();
            result.setType(LbsType.server);
            result.setData(channel);

            if (task.getListener() != null) {
                task.getListener().onResult(result);
            }
        } while (false);
    }

    @Override
    public final void onValue(long reqId, int errorCode) {
        NewsLog.debug("Lbs_Channel", "onErrorResponse requestId = " + reqId + " errorCode = " + errorCode);
        task.locating = false;
        if (task.getListener() != null) {
            task.getListener().onError(String.valueOf(errorCode));
        }
    }
}
