/*
 * Request that uploads the channel list, sent with command "1003" to a fixed endpoint; its
 * response bytes are decoded as an ItemPage, the type UploadChannelCallback expects.
 */
package com.iflytek.news.business.channel;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ItemPage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 上传频道信息到服务器的请求命令
 *
 */
public final class UploadChannelRequest extends UidCheckedRequest {

    @Override
    protected final String getCmd() {
        return "1003";
    }

    public UploadChannelRequest(Context context, ChannelRequest request, ValueListener<ItemPage> listener) {
        super(context, request, "http://news.example/news/do", listener);
    }

    @Override
    protected final Object parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        // Malformed bytes throw InvalidProtocolBufferException out of this method rather than
        // producing a result.
        return ItemPage.parseFrom(bytes);
    }
}
