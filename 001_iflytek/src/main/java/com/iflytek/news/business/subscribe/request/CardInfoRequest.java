/*
 * Request type for card information. It hands the context, the ChannelRequest, the shared endpoint
 * and a ComplexMessage listener to UidCheckedRequest. It overrides the response parser and the
 * command string.
 */
package com.iflytek.news.business.subscribe.request;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ComplexMessage;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 栏目订阅卡片信息请求
 */
public final class CardInfoRequest extends UidCheckedRequest {

	/**
	 * 解析响应数据
	 */
	@Override
	protected final Object parseResponse(byte[] entityBytes)
			throws InvalidProtocolBufferException {
		// Unlike the other request types, this one decodes through ComplexMessage.parseFromBytes;
		// the method is declared to throw InvalidProtocolBufferException for malformed bytes.
		return ComplexMessage.parseFromBytes(entityBytes);
	}

	/**
	 * @param context
	 * @param request
	 * @param listener
	 */
	public CardInfoRequest(Context context, ChannelRequest request,
			ValueListener<ComplexMessage> listener) {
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
		// All five request types share one endpoint and differ in this value and in the reply type
		// they parse.
		return "5005";
	}
}
