/*
 * Sends the favorites query through the uid-checked request base and decodes the reply bytes as a
 * SyncStatusList.
 */
package com.iflytek.news.business.favorite;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.SyncStatusList;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 收藏请求
 */
public final class FavoriteRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] data) throws
            InvalidProtocolBufferException {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException, which propagates
        // rather than yielding a partial result.
        SyncStatusList cookieList = SyncStatusList.parseFrom(data);
        return cookieList;
    }

    public FavoriteRequest(Context context, ChannelRequest mChannelRequest,
            ValueListener listener) {

        super(context, mChannelRequest, "http://api.example/news/user", listener);
    }

    @Override
    protected final String getCmd() {
        return "3004";
    }
}
