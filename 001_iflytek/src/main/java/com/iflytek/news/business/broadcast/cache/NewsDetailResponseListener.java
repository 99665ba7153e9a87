/*
 * Handles the reply to one detail fetch. Both callbacks first drop results whose id differs from
 * the owner's current requestId. A usable reply becomes a single BroadcastData, which is stored in
 * the owner's cache and started on the player with the ControlAction captured at request time. An
 * error, null or empty reply, or an exception posts a finish event with a fixed code instead.
 */
package com.iflytek.news.business.broadcast.cache;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelList;
import com.iflytek.news.business.proto.FourStringMessage;
import com.iflytek.news.business.event.request.ValueListener;

import java.util.ArrayList;
import java.util.List;

final class NewsDetailResponseListener implements ValueListener {

	final NewsDetailBroadcastManager owner;

	/**
	 * The action from the original playData call, passed to the player when the article starts.
	 */
	private ControlAction requestData;

	NewsDetailResponseListener(NewsDetailBroadcastManager owner, ControlAction requestData) {
		this.owner = owner;
		this.requestData = requestData;
	}

	@Override
	public final void onValue(long requestID, int code) {
		// Errors from superseded requests are dropped, like responses.
		NewsLog.debug(owner.getTag(), "onErrorResponse errorCode = " + code);
		// requestId is reassigned on each playData, so only the newest request's error is reported
		// and clears the cache.
		if (requestID != owner.requestId) {
			NewsLog.debug(owner.getTag(), "onErrorResponse not same request");
			return;
		}
		SpeakEvent event = new SpeakEvent("800002", "");
		event.setEvent(PlayEvent.finish);
		EventBuses.getBus(BusChannel.broadcast).post(event);
		owner.setCache(null);
	}

	@Override
	public final void onValue(long requestID, Object val) {
		ChannelList response = (ChannelList) val;
		NewsLog.debug(owner.getTag(), "onResponse");
		if (requestID != owner.requestId) {
			NewsLog.debug(owner.getTag(), "onResponse not same request");
			return;
		}
		// The cache is not touched here; playData already cleared it before sending.
		if (response == null) {
			SpeakEvent event = new SpeakEvent("800002", "");
			event.setEvent(PlayEvent.finish);
			EventBuses.getBus(BusChannel.broadcast).post(event);
			return;
		}

		// Only the first entry is used; any further entries are ignored.
		List<FourStringMessage> list = response.getChannelsList();
		try {
			if (list != null && list.size() > 0) {
				NewsDetail data = new NewsDetail();
				FourStringMessage news = list.get(0);
				// Field mapping: the first text is the id, the second the title, the third the
				// description and the fourth the body.
				data.setNewsId(news.getFirstText());
				data.setNewsDesc(news.getThirdText());
				data.setNewsContent(news.getFourthText());
				data.setNewsTitle(news.getSecondText());
				// Returns without posting an event, and the cache stays as playData left it.
				if (owner.getPlayer() == null) {
					return;
				}
				BroadcastData broadCast = new BroadcastData();

				// The speech text is the title, an ideographic full stop, then the body, so the
				// title is read as its own sentence; the screen shows only the body.
				broadCast.setBroadcastContent(data.getNewsTitle() + "\u3002" + data.getNewsContent());
				broadCast.setShowContent(data.getNewsContent());
				broadCast.setDataId(data.getNewsId());
				broadCast.setShowTitle(data.getNewsTitle());

				// Cached before the player starts, so getPlayList returns the article once
				// playback begins.
				owner.setCache(broadCast);

				// 填充播发列表
				List<BroadcastData> playList = new ArrayList<BroadcastData>();
				playList.add(broadCast);
				// The data source is replaced with this single item before start, so the player's
				// list holds only the article.
				owner.getPlayer().updateDataSource(playList);
				owner.getPlayer().start(playList.get(0), requestData);
			} else {
				SpeakEvent event = new SpeakEvent("800002", "");
				event.setEvent(PlayEvent.finish);
				EventBuses.getBus(BusChannel.broadcast).post(event);
				owner.setCache(null);
				return;
			}
		} catch (Exception exp) {
			NewsLog.error(owner.getTag(), "", exp);
			SpeakEvent event = new SpeakEvent("800002", "");
			event.setEvent(PlayEvent.finish);
			EventBuses.getBus(BusChannel.broadcast).post(event);
			owner.setCache(null);
		}

	}
}
