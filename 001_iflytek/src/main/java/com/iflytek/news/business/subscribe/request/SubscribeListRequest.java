/*
 * Request type for the full subscription list. It passes the context, the ChannelRequest holding
 * the type, the shared endpoint and a FeedResponse listener to UidCheckedRequest, and overrides
 * the parser and the command string.
 */
package com.iflytek.news.business.subscribe.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 栏目列表请求
 */
public final class SubscribeListRequest extends UidCheckedRequest {
	
	@Override
	protected final Object parseResponse(byte[] entityBytes) throws InvalidProtocolBufferException {
		// Parses into the FeedResponse whose items and extra items SubscribeListCallback turns
		// into two lists.
		return FeedResponse.parseFrom(entityBytes);
	}

	public SubscribeListRequest(Context context, ChannelRequest request, ValueListener<FeedResponse> listener) {
		super(context, request, "http://api.example/news/sub", listener);
	}

	@Override
	protected final String getCmd() {
		return "5002";
	}
}
