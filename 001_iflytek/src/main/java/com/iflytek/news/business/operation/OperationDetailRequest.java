/*
 * Defines the operation detail request: a fixed command string, a fixed endpoint passed to
 * UidCheckedRequest, and a response decoded as a protobuf SyncMessage.
 */
package com.iflytek.news.business.operation;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.SyncMessage;

/**
 * 业务请求-获取运营位广告详情
 */
public final class OperationDetailRequest extends UidCheckedRequest {

	@Override
	protected final String getCmd() {
		return "1013";
	}

	/**
	 * On malformed bytes, SyncMessage.parseFrom throws InvalidProtocolBufferException, and this
	 * method passes it on to its caller.
	 */
	@Override
	protected final Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
		return SyncMessage.parseFrom(data);
	}

	/**
	 * @param context
	 * @param requestBuilder
	 * @param listener
	 */
	public OperationDetailRequest(Context context, ChannelRequest requestBuilder, ValueListener<SyncMessage> listener) {
		super(context, requestBuilder, "http://news.example/news/do", listener);
	}

}
