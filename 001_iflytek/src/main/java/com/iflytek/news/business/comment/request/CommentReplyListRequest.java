/*
 * Sends a channel request to the shared comment endpoint under its own command string and decodes
 * the response body as a TopicResponse message.
 */
package com.iflytek.news.business.comment.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.TopicResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

public final class CommentReplyListRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] body) throws InvalidProtocolBufferException {
        // Any decoding error leaves through the declared InvalidProtocolBufferException rather
        // than being handled here.
        return TopicResponse.parseFrom(body);
    }

    public CommentReplyListRequest(Context context, ChannelRequest channelRequest,
                                   ValueListener listener) {
        // The endpoint is a constant, and everything else comes from the caller.
        super(context, channelRequest, "http://api.example/news/cmt", listener);
    }

    @Override
    protected final String getCmd() {
        return "4005";
    }


}
