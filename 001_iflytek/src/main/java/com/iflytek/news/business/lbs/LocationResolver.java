/*
 * Turns a locate response into a NewsChannel by converting its payload with ChannelConverter. It
 * returns null when the response or its payload is null.
 */
package com.iflytek.news.business.lbs;

import com.iflytek.news.business.channel.ChannelConverter;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.ItemDetailResponse;
import com.iflytek.news.business.proto.NewsItemInfo;

final class LocationResolver {

    final ServerLocateTask task;

    private ItemDetailResponse response;

    LocationResolver(ServerLocateTask task, ItemDetailResponse response) {
        this.task = task;
        this.response = response;
    }

    /**
     * Returns null instead of throwing, so the caller can map each failure to one error code. The
     * do/while(false) breaks to the single return.
     */
    final NewsChannel resolve() {
        NewsChannel channel = null;

        do {
            if (null == response) {
                break;
            }

            final NewsItemInfo info = response.getPayload();

            if (null == info) {
                break;
            }

            channel = ChannelConverter.toChannel(info);

        } while (false);

        return channel;
    }
}
