/*
 * Requests user behavior data. It sends the given ChannelRequest under command 1007 to the shared
 * endpoint and parses the reply into a PageInfo for the listener.
 */
package com.iflytek.news.business.newslog.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.PageInfo;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 获取用户行为数据
 *
 */
public final class LogDataRequest extends UidCheckedRequest {
    public LogDataRequest(Context mContext, ChannelRequest channelRequest, ValueListener<PageInfo> listener) {
        super(mContext, channelRequest, "http://api.example/news/do", listener);
    }

    @Override
    protected String getCmd() {
        return "1007";
    }

    @Override
    protected Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
        // A parsing failure throws InvalidProtocolBufferException; the listener is typed to
        // PageInfo to match this result.
        return PageInfo.parseFrom(data);
    }
}
