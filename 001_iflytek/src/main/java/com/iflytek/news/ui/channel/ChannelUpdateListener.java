/*
 * Handles channel-list results delivered through the request helper's result-listener hook.
 * Failures and rejected lists become events with no change flags. An accepted list clears the
 * presenter's pending-change mark, is diffed into dataHelper, and is posted with the dirty flag so
 * that red-dot ids are attached. Only a result whose id equals the presenter's pendingRequestId
 * may then start location.
 */
package com.iflytek.news.ui.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.ChannelUtils;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.model.StateFlags;
import com.iflytek.news.business.channel.api.ChannelResultListener;

import java.util.List;

final class ChannelUpdateListener implements ChannelResultListener {
	final ChannelListPresenter presenter;

	ChannelUpdateListener(ChannelListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onFailure(String statusCode, String statusInfo) {
		// A failure forwards the server's status code and info unchanged, with no flags and no
		// selected channel.
		this.presenter.postChannelEvent(statusCode, statusInfo, StateFlags.none(), null);
	}

	@Override
	public final void onSuccess(List<NewsChannel> customChannels, List<NewsChannel> recommends,
			String statusCode, String statusInfo, long requestId) {
		// An empty custom list is reported with its own status, and nothing is diffed or cleared.
		if (IflyHelper.isEmptyCollection(customChannels)) {
			NewsLog.debug("ChannelListPresenter", "onUpdateResult()| custom list is empty, do nothing");
			this.presenter.postChannelEvent("800002", "custom list empty", StateFlags.none(),
					null);
			return;
		}

		boolean hasRecommend = ChannelUtils.hasRecommendChannel(customChannels);
		// Lists for which hasRecommendChannel returns false are rejected with "200004" before any
		// state changes.
		if (!hasRecommend) {
			NewsLog.debug("ChannelListPresenter", "onUpdateResult()| custom list is not legal, do nothing");
			this.presenter.postChannelEvent("200004", "custom list illegal",
					StateFlags.none(), null);
			return;
		}

		// Cleared before diffing, so local edits no longer count as pending once a server list has
		// been accepted.
		this.presenter.dataHelper.setChanged(false);
		StateFlags stateFlags = this.presenter.dataHelper.diffChannels(customChannels, recommends);
		// 置为脏
		stateFlags.markDirty();
		this.presenter.postChannelEvent(statusCode, statusInfo, stateFlags, null);

		// For example, if pendingRequestId is 5 and this result carries 5, location may start. A
		// refresh from a login change carries another id and stops here.
		if (this.presenter.pendingRequestId == requestId) {
			if (this.presenter.needLocateChannel2()) {
				// 需要进行定位
				this.presenter.locateChannel2();
			}
		} else {
			NewsLog.debug("ChannelListPresenter", "onUpdateResult()| not trigged by enter home, do nothing");
		}
	}
}
