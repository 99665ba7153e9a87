/*
 * Protobuf request that sends a ChannelRequest to a fixed news endpoint under command "1004" and
 * hands the decoded NewsList to the success listener.
 */
package com.iflytek.news.business.newslist.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.NewsList;

/**
 * 新闻列表请求
 */
public class NewsListRequest extends UidCheckedRequest {

    public NewsListRequest(Context context, ChannelRequest request,
                           ValueListener<NewsList> successlistener) {
        super(context, request, "http://api.example/news/do", successlistener);
    }

    @Override
    protected final String getCmd() {
        return "1004";
    }

    /**
     * Decodes the raw response bytes as a NewsList; malformed data throws
     * InvalidProtocolBufferException to the caller instead of returning null.
     */
    @Override
    protected final Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
        return NewsList.parseFrom(data);
    }

}
