/*
 * Handles the answer to a user-channel request. It marks the call as ended on the helper, then
 * converts both the main and the extra item lists to channels. It hands them to the helper
 * together with the header's return code and text and the request id.
 */
package com.iflytek.news.business.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.DualListResponse;
import com.iflytek.news.business.proto.NewsItemInfo;
import com.iflytek.news.business.event.request.ValueListener;

import java.util.List;

/**
 * get user channel response callback
 */
final class UserChannelCallback implements ValueListener<DualListResponse> {

    final ChannelListRequestHelper helper;

    UserChannelCallback(ChannelListRequestHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onValue(long requestId, DualListResponse response) {
        // Unlike the upload callback, this checks no request id; the id is only passed on to
        // processUserChannelResult.
        helper.onUserChannelCallback();
        if (response == null) {
            helper.notifyUploadError("800002", "failed no response");
        } else {
            List<NewsItemInfo> list = response.getItemsList();
            List<NewsItemInfo> extraList = response.getExtraItemsList();
            List<NewsChannel> channelList = ChannelConverter.toChannelList(list);
            // Either list is null when its source is empty, and conversion stores red-dot flags
            // for the channels of both lists.
            List<NewsChannel> extraChannelList = ChannelConverter.toChannelList(extraList);

            helper.processUserChannelResult(channelList, extraChannelList, response.getHeader().getRetCode(),
                    response.getHeader().getRetDesc(), requestId);
        }
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        NewsLog.debug("ChannelListRequestHelper", "onErrorResponse get user channel errorCode = " + errorCode);
        helper.onUserChannelCallback();
        helper.notifyUploadError(String.valueOf(errorCode), "failed");
    }
}
