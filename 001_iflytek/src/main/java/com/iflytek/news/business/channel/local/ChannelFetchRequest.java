/*
 * Describes the network call that fetches the channel list. It passes the protobuf ChannelRequest,
 * the endpoint and the ArticleList listener up to UidCheckedRequest, supplies the command string,
 * and decodes the raw response bytes as an ArticleList, the type that listener expects.
 */
package com.iflytek.news.business.channel.local;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ArticleList;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

public final class ChannelFetchRequest extends UidCheckedRequest {

    public ChannelFetchRequest(Context context, ChannelRequest channelRequest,
                               ValueListener<ArticleList> responseListener) {
        super(context, channelRequest, "http://news-api.example/news/do", responseListener);
    }

    @Override
    protected String getCmd() {
        return "1002";
    }

    @Override
    protected Object parseResponse(byte[] stream) throws InvalidProtocolBufferException {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and this method lets
        // that exception propagate to its caller.
        return ArticleList.parseFrom(stream);
    }
}
