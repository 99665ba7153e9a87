/*
 * Network request for one article's detail: UidCheckedRequest sends the ChannelRequest built by
 * NewsDetailBroadcastManager under the command from getCmd, and parseResponse decodes the reply
 * before it reaches the ValueListener.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.proto.ChannelList;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;

final class NewsDetailRequest extends UidCheckedRequest {

	@Override
	protected final Object parseResponse(byte[] data) throws InvalidProtocolBufferException {
		// A malformed body throws InvalidProtocolBufferException instead of returning a value.
		return ChannelList.parseFrom(data);
	}

	@Override
	protected final String getCmd() {
		return "1005";
	}

	public NewsDetailRequest(Context context, ChannelRequest param, ValueListener<ChannelList> callback) {
		super(context, param, "http://api.example/news/do", callback);
	}
}
