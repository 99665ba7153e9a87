/*
 * Request for the periodic message check. It is sent under command "3002" to the same user
 * endpoint as the my-messages request, but parses the response body as an ItemBundleResponse
 * protobuf.
 */
package com.iflytek.news.business.notice.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ItemBundleResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 时时获取消息
 */
public final class UserNoticeRequest extends UidCheckedRequest {

    @Override
    protected String getCmd() {
        return "3002";
    }

    public UserNoticeRequest(Context context, ChannelRequest channel, ValueListener listener) {
        super(context, channel, "http://api.example/news/user", listener);
    }

    @Override
    protected Object parseResponse(byte[] contents) throws InvalidProtocolBufferException {
        // Malformed bytes make parseFrom throw InvalidProtocolBufferException rather than return a
        // value.
        return ItemBundleResponse.parseFrom(contents);
    }

}
