/*
 * Request for a page of comments. It uses the same endpoint as the other comment requests and
 * decodes the response as CmtListProto.
 */
package com.iflytek.news.business.comment.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.CmtListProto;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 评论列表 请求
 */

public final class CommentListRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] body) throws InvalidProtocolBufferException {
        // Throws InvalidProtocolBufferException when the body is not a valid CmtListProto.
        return CmtListProto.parseFrom(body);
    }

    public CommentListRequest(Context context, ChannelRequest channelRequest,
                              ValueListener listener) {
        super(context, channelRequest, "http://api.example/news/cmt", listener);
    }

    @Override
    protected final String getCmd() {
        // A fixed command string. No two comment requests shown here return the same one.
        return "4007";
    }


}
