/*
 * Handles the responses to the presenter's sync requests through the fetch-listener hook. Each
 * outcome posts a plain ChannelEvent on the CHANNEL bus. An accepted custom list also clears the
 * pending-change mark, is diffed against the recommendations already held, and raises a
 * ChannelChangeEvent first when the custom list changed.
 */
package com.iflytek.news.ui.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.ChannelUtils;
import com.iflytek.news.business.channel.event.ChannelEvent;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.model.StateFlags;
import com.iflytek.news.business.channel.api.ChannelFetchListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.List;

final class ChannelUploadListener implements ChannelFetchListener {
	final ChannelListPresenter presenter;

	ChannelUploadListener(ChannelListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(String statusCode, String statusInfo) {
		// On failure the pending-change mark stays set, so paths that check isChanged, such as
		// enterMainPage2 or LocateResultListener.onError, sync again.
		ChannelEvent channelEvent = new ChannelEvent(statusCode, statusInfo);
		EventBuses.getBus(BusChannel.CHANNEL).post(channelEvent);
	}

	@Override
	public final void onSuccess(List<NewsChannel> customChannels, String statusCode, String statusInfo) {
		boolean hasRecommend = ChannelUtils.hasRecommendChannel(customChannels);
		// The same legality check as in ChannelUpdateListener; a list that fails it is reported
		// with "200004" and no state change.
		if (!hasRecommend) {
			NewsLog.debug("ChannelListPresenter", "onUploadResult()| custom list is not legal, do nothing");
			ChannelEvent channelEvent = new ChannelEvent("200004",
					"custom list illegal");
			EventBuses.getBus(BusChannel.CHANNEL).post(channelEvent);
			return;
		}

		this.presenter.dataHelper.setChanged(false);
		// This response has no recommendations, so the held recommended list is passed back in to
		// give the diff both lists.
		StateFlags stateFlags = this.presenter.dataHelper.diffChannels(customChannels,
				this.presenter.dataHelper.getRecommendChannels());
		// The change event goes out only when the custom list differs; the plain ChannelEvent
		// below is posted either way.
		if (stateFlags.getPrimary()) {
			// 需要刷新频道列表
			this.presenter.postChannelEvent(statusCode, statusInfo, stateFlags, null);
		}

		ChannelEvent channelEvent = new ChannelEvent(statusCode, statusInfo);
		EventBuses.getBus(BusChannel.CHANNEL).post(channelEvent);
	}
}
