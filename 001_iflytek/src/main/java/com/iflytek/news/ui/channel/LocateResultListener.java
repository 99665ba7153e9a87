/*
 * Receives the locator's outcome on behalf of the presenter. A located channel is applied through
 * switchLocalChannel2 as a located switch rather than a user selection. An error first syncs any
 * pending local changes, then posts an EventLocateChannel that carries the error code.
 */
package com.iflytek.news.ui.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.local.LocalChannelCallback;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

final class LocateResultListener implements LocalChannelCallback {
	final ChannelListPresenter presenter;

	LocateResultListener(ChannelListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onLocated(NewsChannel newsChannel) {
		// locateChannel2 creates the locator before it can call back, so a null locator means no
		// location was requested and the result is ignored.
		if (this.presenter.locator == null) {
			NewsLog.debug("ChannelListPresenter", "onLocalResult()| helper not init");
			return;
		}

		NewsLog.debug("ChannelListPresenter", "onLocalResult()| newsChannel = " + newsChannel);
		this.presenter.switchLocalChannel2(newsChannel, true);
	}

	@Override
	public final void onError(String errorCode) {
		NewsLog.debug("ChannelListPresenter", "onLocalError()| errorCode= " + errorCode);
		// handleChannelEdited2 skips syncChannels when it starts location instead. Without this
		// sync, those edits would stay unsynced after a failed location.
		if (this.presenter.dataHelper != null && this.presenter.dataHelper.isChanged()) {
			this.presenter.syncChannels();
		}
		
		EventLocateChannel event = new EventLocateChannel(errorCode, "locate error");
		EventBuses.getBus(BusChannel.CHANNEL).post(event);
	}
}
