/*
 * Request type for the default subscriptions of a category. It passes the context, the
 * ChannelRequest built by GetCategorySubscribeHelper, the shared endpoint and a ListResponse
 * listener to UidCheckedRequest, and overrides the parser and the command string.
 */
package com.iflytek.news.business.subscribe.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ListResponse;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 获取默认订阅请求
 */
public final class CategorySubscribeRequest extends UidCheckedRequest {
	
	/**
	 * 解析响应数据
	 */
	@Override
	protected final Object parseResponse(byte[] entityBytes)
			throws InvalidProtocolBufferException {
		// Parses the body as a ListResponse, the type from which CategorySubscribeCallback reads
		// the header, the items and the enabled flag.
		return ListResponse.parseFrom(entityBytes);
	}

	/**
	 * @param context
	 * @param request
	 * @param listener
	 */
	public CategorySubscribeRequest(Context context, ChannelRequest request,
			ValueListener<ListResponse> listener) {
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
		// This value and the reply type are what set this request apart from the others on the
		// same endpoint.
		return "5004";
	}
}
