/*
 * Locate task that asks the news server for a location-based channel. The volatile locating flag,
 * set here and cleared by LocateCallback, stops a second request from starting while one is
 * running.
 */
package com.iflytek.news.business.lbs;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.lbs.model.LbsType;

final class ServerLocateTask extends LocateTask {

	volatile boolean locating = false;

	ServerLocateTask(LbsType lbsType, Context ctx){
		super(lbsType,ctx);
	}

	@Override
	public final void start() {
		if (locating) {
			NewsLog.info("Lbs_Channel", "startLocate but request is running");
			if (getListener() != null) {
				getListener().onError("100002");
			}
			return;
		}
		FeedBuilder builder = ChannelRequest.newBuilder();
		ChannelRequest request = builder.buildChecked();
		LocateHttpRequest httpRequest = new LocateHttpRequest(getContext(), request, new LocateCallback(this));
		// Set only after the request object is built and just before sending, so an exception
		// while building leaves the task startable.
		locating = true;
		httpRequest.startRequest();
	}

	@Override
	public final boolean isLocating() {
		return locating;
	}
}
