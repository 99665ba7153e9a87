/*
 * Plays a rolling feed of short news. requestNews sends a paged list request carrying the cursor
 * and hands the reply to a BroadcastResponseCallback. parseNewsList and appendToCache turn a reply
 * into playable items and move the cursor. The cursor is a publish time: zero means no page has
 * been loaded yet. After that it is the earliest time seen, sent with each later request. lock
 * guards the cache list, and onLeftCountChanged triggers a refill when few items remain.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.proto.NewsItem3;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 短新闻播发类
 */
final class ShortNewsBroadcastManager extends BroadcastManager {

	/**
	 * Guards cache; getPlayList hands out a copy taken under it.
	 */
	Object lock = new Object();

	/**
	 * Zero means no page loaded yet; otherwise it holds the smallest item time seen and is sent as
	 * the publish time of the next request.
	 */
	long cursor = 0;

	/**
	 * Items in arrival order; appendToCache adds at the tail, and only reset clears it.
	 */
	LinkedList<BroadcastData> cache = new LinkedList<BroadcastData>();

	ShortNewsBroadcastManager(Context context) {
		super(context);
	}

	@Override
	protected final void reset(ControlAction action) {
		synchronized (lock) {
			if (cache != null) {
				cache.clear();
			}
			// Back to zero so the next request is built as a first page.
			cursor = 0;
		}
		// The request is sent outside the lock.
		requestNews(null, action);
	}

	@Override
	protected final void playData(ControlAction action, BroadcastData data) {
		// With nothing cached, the chosen item travels with the request to the response callback;
		// otherwise the player starts it directly.
		if (cache == null || cache.size() == 0) {
			requestNews(data, action);
			return;
		}

		if (getPlayer() != null) {
			getPlayer().start(data, action);
		}
	}

	@Override
	protected final void onLeftCountChanged(int leftCount) {
		// For example, a begin callback reporting 4 left sends an AUTO_UPDATE request, while 5
		// does not; every begin below the threshold sends one.
		if (leftCount < 5) {
			NewsLog.debug(getTag(), "onBeginCallback left data < 5, need get more data");
			requestNews(null, ControlAction.AUTO_UPDATE);
		}
	}

	@Override
	public final List<BroadcastData> getPlayList() {
		synchronized (lock) {
			// A copy, so callers can iterate without holding the lock while the feed grows.
			ArrayList<BroadcastData> arrayList = new ArrayList<BroadcastData>();
			if (cache != null && cache.size() > 0) {
				for (BroadcastData data : cache) {
					arrayList.add(data);
				}
				return arrayList;
			}
			return arrayList;
		}
	}

	@Override
	public final void requestData(ControlAction action) {
		if (action == null) {
			NewsLog.info(getTag(), "requestData but param is empty");
			return;
		}
		requestNews(null, action);
	}

	@Override
	protected final String getTag() {
		return "ShortNewsBroadcastMgr";
	}

	private void requestNews(BroadcastData data, ControlAction action) {
		NewsLog.debug(getTag(), "requestShortNews");
		if (!NetworkUtils.isNetworkAvailable()) {
			NewsLog.info(getTag(), "requestShortNews network not available");
			SpeakEvent event = new SpeakEvent("800001", "");
			event.setEvent(PlayEvent.dataupdate);
			EventBuses.getBus(BusChannel.broadcast).post(event);
			return;
		}
		NewsLog.debug(getTag(), "startRequestImpl");
		FeedBuilder builder = ChannelRequest.newBuilder();
		builder.setSource("1000036");
		builder.setPriority(20);
		// Author is "1" while the cursor is zero and "2" once a page has set it; the cursor itself
		// goes in publish time.
		if (0 == cursor) {
			builder.setAuthor("1");
		} else {
			builder.setAuthor("2");
		}
		builder.setPublishTime(cursor);
		builder.setDocId("1");
		ChannelRequest param = builder.buildChecked();
		ShortNewsListRequest requester = new ShortNewsListRequest(getContext(), param, new BroadcastResponseCallback(
				this, action, data));
		requester.startRequest();
	}

	/**
	 * 解析短新闻列表，并把游标更新为其中最早的发布时间
	 */
	List<CardsInfo> parseNewsList(NewsList response) {
		List<NewsItem3> entries = response.getNewsList();
		String headerChannel = response.getHeader().getChannelName();
		// The channel name comes from the header, falling back to the list title when the header
		// name is empty.
		String channelName = TextUtils.isEmpty(headerChannel) ? response.getTitle() : headerChannel;
		// An empty reply returns null and leaves the cursor unchanged; appendToCache treats null
		// as nothing to add.
		if (entries == null || entries.size() <= 0) {
			return null;
		}
		List<CardsInfo> items = new ArrayList<CardsInfo>();
		long minTime = 0L;
		for (NewsItem3 entry : entries) {
			CardsInfo item = NewsListMapper.toNewsList("1000036", channelName, entry);
			if (item != null) {
				items.add(item);
				// The first mapped item seeds minTime, and after that the smaller time wins: items
				// at 300, 200 and 250 give 200.
				if (0L == minTime) {
					minTime = item.getMinTime();
				}
				if (item.getMinTime() < minTime) {
					minTime = item.getMinTime();
				}
			}
		}
		// On the first page the cursor takes minTime outright; later pages can only lower it, and
		// a zero minTime never does. Example: cursor 200 with a page minimum of 150 becomes 150,
		// while a page minimum of 0 leaves it at 200.
		if (0L == cursor) {
			cursor = minTime;
		}
		if (minTime > 0L && minTime < cursor) {
			cursor = minTime;
		}
		return items;
	}

	/**
	 * 将新闻条目转换为播发数据并追加到播发缓存
	 */
	void appendToCache(List<CardsInfo> items) {
		synchronized (lock) {
			// Null or empty input adds nothing.
			if (cache == null || items == null || items.size() <= 0) {
				return;
			}
			for (CardsInfo item : items) {
				BroadcastData data = null;
				// Only the first NewsInfo of each card becomes a broadcast item; cards without
				// news add nothing.
				List<NewsInfo> infos = item != null ? item.getNewsList() : null;
				if (infos != null && infos.size() > 0) {
					NewsInfo newsInfo = infos.get(0);
					NewsLog.debug(getTag(), "transferData newsInfo = " + newsInfo.toString());
					data = new BroadcastData();
					data.setDataId(newsInfo.getNewsId());
					data.setTypeId(newsInfo.getChannelId());
					data.setShowContent(newsInfo.getNewsDesc());
					// Same speech layout as the detail player: title, an ideographic full stop,
					// then the description.
					data.setBroadcastContent(newsInfo.getNewsTitle() + "\u3002" + newsInfo.getNewsDesc());
					data.setShowTitle(newsInfo.getNewsTitle());
					NewsImageInfo imageInfo = newsInfo.getImageInfo();
					ImageData[] images = imageInfo != null ? imageInfo.getMiddleImage() : null;
					if (images != null && images.length > 0) {
						// Only the first middle image is kept as the item's picture.
						data.setImageUrl(images[0].getUrl());
					}
				}
				if (data != null) {
					cache.addLast(data);
				}
			}
		}
	}

}
