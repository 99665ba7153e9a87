/*
 * Request for the user's messages, sent under command "3001" to the user endpoint with the given
 * ChannelRequest; the response body is parsed as a Header protobuf.
 */
package com.iflytek.news.business.notice.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.Header;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 获得我的消息
 */
public final class UserMessageRequest extends UidCheckedRequest {

    @Override
    protected String getCmd() {
        return "3001";
    }

    public UserMessageRequest(Context context, ChannelRequest channel, ValueListener listener) {
        super(context, channel, "http://api.example/news/user", listener);
    }

    @Override
    protected Object parseResponse(byte[] contents) throws InvalidProtocolBufferException {
        // Bytes that are not a valid Header make parseFrom throw InvalidProtocolBufferException,
        // which this method declares and passes on.
        return Header.parseFrom(contents);
    }
}
