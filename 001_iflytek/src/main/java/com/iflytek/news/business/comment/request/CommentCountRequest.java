/*
 * Request for the total comment count. It sends its channel request to the comment endpoint used
 * by every request class here and parses the response as a CmtCountProto.
 */
package com.iflytek.news.business.comment.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.CmtCountProto;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 评论总数获取 请求
 */

public final class CommentCountRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] body) throws InvalidProtocolBufferException {
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and this method
        // passes that exception on to its caller.
        return CmtCountProto.parseFrom(body);
    }

    public CommentCountRequest(Context context, ChannelRequest channelRequest,
                               ValueListener listener) {
        super(context, channelRequest, "http://api.example/news/cmt", listener);
    }

    @Override
    protected final String getCmd() {
        // A fixed command string. Each comment request here returns a different one while sharing
        // the same URL.
        return "4003";
    }


}
