package com.iflytek.news.business.ads.notice;

import android.content.Context;

import com.google.protobuf.InvalidProtocolBufferException;
import com.iflytek.news.business.event.request.UidCheckedRequest;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.DubaoResponse;

/**
 * Asks the news server for ads (command 2001): the channel request carries the ad count and one
 * TextInfo a template. The reply is a DubaoResponse.
 */
public final class DubaoRequest extends UidCheckedRequest<DubaoResponse> {

	public DubaoRequest(Context context, ChannelRequest channelRequest,
			ValueListener responseListener) {
		super(context, channelRequest, "http://news-api.example/news/do", responseListener);
	}

	public final long execute() {
		return startRequest();
	}

	@Override
	protected String getCmd() {
		return "2001";
	}

	@Override
	protected DubaoResponse parseResponse(byte[] stream) throws InvalidProtocolBufferException {
		return DubaoResponse.parseFrom(stream);
	}
}
