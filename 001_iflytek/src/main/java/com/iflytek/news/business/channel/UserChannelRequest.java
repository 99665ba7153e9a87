/*
 * Request for the user's own channel list, sent with command "1001" to the same fixed endpoint as
 * the upload request. Its response is decoded as a DualListResponse, which carries the main and
 * extra item lists that UserChannelCallback reads.
 */
package com.iflytek.news.business.channel;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.DualListResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 用户自身的频道列表的请求命令
 *
 */
public final class UserChannelRequest extends UidCheckedRequest {

    public UserChannelRequest(Context context, ChannelRequest request, ValueListener<DualListResponse> listener) {
        super(context, request, "http://news.example/news/do", listener);
    }

    @Override
    protected final String getCmd() {
        return "1001";
    }

    @Override
    protected final Object parseResponse(byte[] bytes) throws InvalidProtocolBufferException {
        // Malformed bytes throw here rather than producing a result.
        return DualListResponse.parseFrom(bytes);
    }
}
