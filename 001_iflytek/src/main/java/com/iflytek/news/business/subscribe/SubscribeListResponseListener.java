/*
 * Handles replies to the subscription-list sync request held by SubscribeListRequestHelper.
 * Replies whose requestId differs from owner.syncRequestId are ignored. A matching reply clears
 * syncRequestId and then reports through notifyFailure one of three things: the no-response code,
 * the meta's return code and description, or the transport error code.
 */
package com.iflytek.news.business.subscribe;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ContainerMessage;

/**
 * 应答监听
 */
final class SubscribeListResponseListener implements ValueListener{

    final SubscribeListRequestHelper owner;

    SubscribeListResponseListener(SubscribeListRequestHelper requestHelper) {
        this.owner = requestHelper;
    }

    @Override
    public final void onValue(long requestId, Object data) {
        final String tag = "SubscribeListRequestHelper";
        final ContainerMessage response = (ContainerMessage) data;
        // Drops stale replies, such as one for an earlier request that was superseded by a newer
        // id.
        if (owner.syncRequestId != requestId) {
            NewsLog.debug(tag, "onResponse()| requestId not equal, do nothing, current = " + owner.syncRequestId + " come id= " + requestId);
            return;
        }
        // Cleared before reporting, so a second callback for the same nonzero id fails the check
        // above.
        owner.syncRequestId = 0;

        if (response == null) {
            owner.notifyFailure("800002", "failed no response");
        } else {
            owner.notifyFailure(response.getMeta().getRetCode(), response.getMeta().getRetDesc());
        }
    }


    @Override
    public final void onValue(long requestId, int errorCode) {
        final String tag = "SubscribeListRequestHelper";
        if (owner.syncRequestId != requestId) {
            NewsLog.debug(tag, "onResponse()| requestId not equal, do nothing, current = " + owner.syncRequestId + " come id= " + requestId);
            return;
        }
        NewsLog.debug(tag, "onErrorResponse upload subscribe errorCode = " + errorCode);
        owner.syncRequestId = 0;
        owner.notifyFailure(String.valueOf(errorCode), "failed");
    }

}
