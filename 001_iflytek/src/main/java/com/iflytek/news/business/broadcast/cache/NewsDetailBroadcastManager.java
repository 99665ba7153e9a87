/*
 * Plays a single news article. playData fetches the article by its id, and
 * NewsDetailResponseListener later fills a one-item cache and starts the player. requestId marks
 * the latest request so the listener can drop replies to earlier ones. The synchronized accessors
 * guard cachedData between callers.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情播发类
 */
final class NewsDetailBroadcastManager extends BroadcastManager {

	NewsDetailBroadcastManager(Context context) {
		super(context);
	}

	/**
	 * Set from startRequest on each playData; NewsDetailResponseListener compares its requestID
	 * with this and ignores any mismatch.
	 */
	long requestId;

	/**
	 * Holds at most the one article being played; it is null while a fetch is pending or after a
	 * failure.
	 */
	private BroadcastData cachedData;

	@Override
	public final List<BroadcastData> getPlayList() {
		// Returns a new list of zero or one element, so callers never get null.
		List<BroadcastData> list = new ArrayList<BroadcastData>();
		BroadcastData data = getCache();
		if (data != null) {
			list.add(data);
		}
		return list;
	}

	@Override
	public final void requestData(ControlAction action) {
		// A single article has no continuation to fetch, so this does nothing.
		return;
	}

	@Override
	protected final String getTag() {
		return "NewsDetailBroadcastMgr";
	}

	@Override
	protected final void reset(ControlAction action) {
		// Nothing to reset; detail playback always begins through playData with a chosen item.
		return;
	}

	@Override
	protected final void playData(ControlAction action, BroadcastData data) {
		if (data == null) {
			NewsLog.info(getTag(), "startBroadcastFromData but data is empty");
			return;
		}
		// Cleared first so getPlayList stays empty until the new article arrives, including when
		// the network check below fails.
		setCache(null);
		String newsId = data.getDataId();
		NewsLog.info(getTag(), "requestDetail newsId = " + newsId);
		if (!NetworkUtils.isNetworkAvailable()) {
			NewsLog.info(getTag(), "requestNewsDetail network not available");
			SpeakEvent event = new SpeakEvent("800001", "");
			EventBuses.getBus(BusChannel.broadcast).post(event);
			return;
		}

		FeedBuilder builder = ChannelRequest.newBuilder();
		// The article id is sent as the request keyword.
		builder.addKeyword(String.valueOf(newsId));
		ChannelRequest param = builder.buildChecked();
		NewsDetailRequest requester = new NewsDetailRequest(getContext(), param, new NewsDetailResponseListener(this,
				action));
		// Overwrites the previous id, so an older request still in flight is ignored when it
		// answers.
		requestId = requester.startRequest();

	}

	@Override
	protected final void onLeftCountChanged(int leftCount) {
		// 无需关注
	}

	private synchronized BroadcastData getCache() {
		NewsLog.debug(getTag(), "getCache data = " + cachedData);
		BroadcastData result = cachedData;
		return result;
	}

	synchronized void setCache(BroadcastData data) {
		cachedData = data;
		NewsLog.debug(getTag(), "setCache data = " + cachedData);
	}

}
