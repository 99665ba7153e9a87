/*
 * Describes the locate call to the shared request base: command 1011, a fixed endpoint, and a
 * response body parsed as an ItemDetailResponse protobuf.
 */
package com.iflytek.news.business.lbs;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ItemDetailResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

final class LocateHttpRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] response) throws InvalidProtocolBufferException {
        // parseFrom throws InvalidProtocolBufferException on a malformed body, and that exception
        // leaves parseResponse.
        return ItemDetailResponse.parseFrom(response);
    }

    public LocateHttpRequest(Context ctx, ChannelRequest request, ValueListener callback) {
        super(ctx, request, "http://news.example/news/do", callback);
    }

    @Override
    protected final String getCmd() {
        return "1011";
    }

}
