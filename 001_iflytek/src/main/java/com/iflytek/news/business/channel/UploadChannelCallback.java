/*
 * Handles the answer to an upload-channel request. Each callback first compares the request id
 * with the helper's current upload id and ignores stale answers. It then tells the helper the call
 * has ended and passes on either the converted channel list with the server's return code and
 * text, or an error.
 */
package com.iflytek.news.business.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.ItemPage;
import com.iflytek.news.business.event.request.ValueListener;

import java.util.List;

final class UploadChannelCallback implements ValueListener<ItemPage> {

    final ChannelListRequestHelper helper;

    UploadChannelCallback(ChannelListRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onValue(long requestId, ItemPage response) {
        long currenctId = helper.uploadRequestId;
        // An answer for an older upload is only logged, so only the latest request can change the
        // helper's state.
        if (currenctId != requestId) {
            NewsLog.debug("ChannelListRequestHelper", "onResponse()| requestId not equal, do nothing, "
                    + "current = " + currenctId + " come id= " + requestId);
        } else {
            helper.onUploadChannelCallback();
            if (response == null) {
                // A null response is reported with the fixed code "800002", and no channel
                // processing takes place.
                helper.notifyChannelError("800002", "failed no response");
            } else {
                // Conversion also stores the server red-dot flag for each converted channel.
                List<NewsChannel> channels = ChannelConverter.toChannelList(response.getItemsList());
                helper.processUploadChannelResult(channels, response.getCommonInfo().getRetCode(),
                        response.getCommonInfo().getRetDesc());
            }
        }
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        long currenctId = helper.uploadRequestId;
        if (currenctId != requestId) {
            NewsLog.debug("ChannelListRequestHelper", "onResponse()| requestId not equal, do nothing, "
                    + "current = " + currenctId + " come id= " + requestId);
        } else {
            NewsLog.debug("ChannelListRequestHelper", "onErrorResponse upload channel errorCode = "
                    + errorCode);
            helper.onUploadChannelCallback();
            // The numeric code is passed as text, matching the string code used in the
            // null-response case.
            helper.notifyChannelError(String.valueOf(errorCode), "failed");
        }
    }
}
