/*
 * Request type for the category selection list. It takes only a context and a RepeatedMessage
 * listener, gives them with the shared endpoint to UidCheckedRequest, and overrides the parser and
 * the command string.
 */
package com.iflytek.news.business.subscribe.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.RepeatedMessage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 栏目选择列表请求
 */
public final class SubCategoryListRequest extends UidCheckedRequest {
	
	@Override
	protected final Object parseResponse(byte[] entityBytes) throws InvalidProtocolBufferException {
		// Parses into the RepeatedMessage whose header and string pairs SubCategoryListCallback
		// reads.
		return RepeatedMessage.parseFromBytes(entityBytes);
	}
	
	/**
     * new request
     *
     * @param context Context
     * @param listener ValueListener
     */
    public SubCategoryListRequest(Context context, ValueListener<RepeatedMessage> listener) {
        // No ChannelRequest is built for this call; null is passed as the request to
        // UidCheckedRequest.
        super(context, null, "http://api.example/news/sub", listener);
    }

    /**
     * 返回当前接口请求名称
     * 
     * @return 特定cmd字符串
     */
    @Override
    protected final String getCmd() {
    	return "5003";
    }
}
