/*
 * Request type for uploading the user's subscriptions. It passes the context, the ChannelRequest
 * of id labels, the shared endpoint and a ContainerMessage listener to UidCheckedRequest, and
 * overrides the parser and the command string.
 */
package com.iflytek.news.business.subscribe.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ContainerMessage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 获取用户订阅请求
 */
public final class UserSubscribeRequest extends UidCheckedRequest {

	@Override
	protected final Object parseResponse(byte[] entityBytes)
			throws InvalidProtocolBufferException {
		// Parses into ContainerMessage, the type expected by the responseListener that
		// SubscribeListRequestHelper.requestSync passes in.
		return ContainerMessage.parseFrom(entityBytes);
	}

	/**
	 * @param context
	 * @param request
	 * @param listener
	 */
	public UserSubscribeRequest(Context context, ChannelRequest request,
			ValueListener<ContainerMessage> listener) {
		super(context, request, "http://api.example/news/sub",
				listener);
	}
	
	/**
	 * 返回当前接口请求名称
	 * 
	 * @return 特定cmd字符串
	 */
	@Override
	protected final String getCmd() {
		return "5001";
	}
}
