/*
 * Request to delete a comment or reply. It posts the channel request to the same comment endpoint
 * as the other request classes, and the response body is read back as a ChannelPage message.
 */
package com.iflytek.news.business.comment.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelPage;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 删除评论或回复请求 Request
 */

public final class CommentDeleteRequest extends UidCheckedRequest {

    @Override
    protected final Object parseResponse(byte[] body) throws InvalidProtocolBufferException {
        return ChannelPage.parseFrom(body);
    }

    public CommentDeleteRequest(Context context, ChannelRequest channelRequest,
                                ValueListener listener) {
        // Hands the caller's context, channel request and listener to UidCheckedRequest together
        // with the fixed endpoint.
        super(context, channelRequest, "http://api.example/news/cmt", listener);
    }


    @Override
    protected final String getCmd() {
        // The URL is shared, so this constant is what sets the request apart from its siblings.
        return "4002";
    }


}
