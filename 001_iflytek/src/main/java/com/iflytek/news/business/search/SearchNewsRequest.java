/*
 * Search request sent under command "1010" to the news endpoint, carrying the ChannelRequest built
 * by SearchNewsImpl. The response body is parsed as a FeedPage, the type SearchResponseCallback
 * casts the value to.
 */
package com.iflytek.news.business.search;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedPage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 查询新闻
 */
public final class SearchNewsRequest extends UidCheckedRequest {

    @Override
    protected String getCmd() {
        return "1010";
    }

    public SearchNewsRequest(Context context, ChannelRequest channel, ValueListener listener) {
        super(context, channel, "http://api.example/news/do", listener);
    }

    @Override
    protected Object parseResponse(byte[] contents) throws InvalidProtocolBufferException {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException.
        return FeedPage.parseFrom(contents);
    }

}
