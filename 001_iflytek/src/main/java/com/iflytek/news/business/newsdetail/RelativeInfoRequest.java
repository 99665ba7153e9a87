/*
 * Related-recommendation request used by NewsRelativeController. It sends a ChannelRequest under
 * command 1008 to the same endpoint as the other requests here and parses the reply into a
 * ResultMessage, which the listener receives as its value.
 */
package com.iflytek.news.business.newsdetail;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ResultMessage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 相关推荐
 */
public final class RelativeInfoRequest extends UidCheckedRequest {
    public RelativeInfoRequest(Context context, ChannelRequest reqItem, ValueListener<ResultMessage> listener) {
        super(context, reqItem, "http://api.example/news/do", listener);
    }

    @Override
    protected String getCmd() {
        return "1008";
    }

    @Override
    protected Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
        // Bytes that are not a valid ResultMessage throw InvalidProtocolBufferException from this
        // method.
        return ResultMessage.parseFrom(data);
    }
}
