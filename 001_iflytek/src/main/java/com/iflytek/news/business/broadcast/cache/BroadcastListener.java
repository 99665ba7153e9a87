/*
 * Bridges player callbacks to the broadcast event bus and to synthesis statistics. Each playback
 * callback ignores a null item, builds a SpeakEvent tagged with the matching PlayEvent and posts
 * it on BusChannel.broadcast. The record callbacks instead wrap the item's type id or data id in a
 * NewsInfo and hand it to NewsLogController, posting nothing. The owning BroadcastManager supplies
 * the log tag and, on play begin, receives the remaining item count so it can decide whether to
 * fetch more.
 */
package com.iflytek.news.business.broadcast.cache;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.broadcast2.PlaybackListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.report.NewsLogController;

/**
 * Package-private: a BroadcastManager creates one for itself and registers it with the player on
 * each start call.
 */
final class BroadcastListener implements PlaybackListener {

	/**
	 * Used for the log tag in every callback and told the queue length in onPlayBegin.
	 */
	final BroadcastManager manager;

	BroadcastListener(BroadcastManager manager) {
		this.manager = manager;
	}

	@Override
	public final void onPlayPrepare(BroadcastData data) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayPrepare data = " + data.toString());
		// Playback events carry a fixed code here; only completion and finish pass the player's
		// error code through.
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.prepare);
		event.setBroadcastData(data);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayBegin(BroadcastData data, int leftDataCount) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayBegin data = " + data.toString() + " leftDataCount = "
				+ leftDataCount);
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.begin);
		event.setBroadcastData(data);
		EventBuses.getBus(BusChannel.broadcast).post(event);

		// Called after the begin event is posted, so subscribers see the new item before the
		// manager reacts; ShortNewsBroadcastManager uses this count to refill when fewer than five
		// items remain.
		manager.onLeftCountChanged(leftDataCount);
	}

	@Override
	public final void onPlayPause(BroadcastData data) {
		if (data == null) {
			return;
		}

		NewsLog.debug(manager.getTag(), "onPlayPause data = " + data.toString());
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.pause);
		event.setBroadcastData(data);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayResume(BroadcastData data) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayResume data = " + data.toString());
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.resume);
		event.setBroadcastData(data);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayProgress(BroadcastData data, SynthesizeProgress progress) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayProgress = " + progress.toString());
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.progress);
		event.setBroadcastData(data);
		// This is the only event that carries both the item and the synthesis progress.
		event.setProgress(progress);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayInterrupt(BroadcastData data) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayInterrupt data = " + data.toString());
		SpeakEvent event = new SpeakEvent("000000", "");
		event.setEvent(PlayEvent.interrupt);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayComplete(BroadcastData data, String errorCode) {
		if (data == null) {
			return;
		}
		NewsLog.debug(manager.getTag(), "onPlayInterrupt data = " + data.toString() + " errorCode = "
				+ errorCode);
		// The player's errorCode becomes the event code, so subscribers receive it unchanged.
		SpeakEvent event = new SpeakEvent(errorCode, "");
		event.setEvent(PlayEvent.complete);
		event.setBroadcastData(data);
		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onPlayFinish(String errorCode) {
		// There is no item argument, so there is no null guard and the event is posted on every
		// call.
		NewsLog.debug(manager.getTag(), "onPlayFinish errorCode = " + errorCode);
		SpeakEvent event = new SpeakEvent(errorCode, "");
		event.setEvent(PlayEvent.finish);

		EventBuses.getBus(BusChannel.broadcast).post(event);
	}

	@Override
	public final void onRecordStart(BroadcastData data) {
		// The debug line is logged even for a null item; only the recording is skipped.
		NewsLog.debug(manager.getTag(), "onRecordStart ");
		if (data != null) {
			NewsInfo newsInfo = new NewsInfo();
			// Synthesis start and end are recorded per channel through the type id, while the item
			// start and end below are keyed by the data id.
			newsInfo.setChannelId(data.getTypeId());
			NewsLogController.getInstance().recordSynthesizeStart(newsInfo);
		}
	}

	@Override
	public final void onRecordEnd(BroadcastData data) {
		NewsLog.debug(manager.getTag(), "onRecordEnd ");
		if (data != null) {
			NewsInfo newsInfo = new NewsInfo();
			newsInfo.setChannelId(data.getTypeId());
			NewsLogController.getInstance().recordSynthesizeEnd(newsInfo);
		}
	}

	@Override
	public final void onRecordInfoStart(BroadcastData data) {
		NewsLog.debug(manager.getTag(), "onRecordItemStart ");
		if (data != null) {
			NewsInfo newsInfo = new NewsInfo();
			newsInfo.setNewsId(data.getDataId());
			NewsLogController.getInstance().recordInfoTtsBegin(newsInfo);
		}
	}

	@Override
	public final void onRecordInfoEnd(BroadcastData data) {
		NewsLog.debug(manager.getTag(), "onRecordItemEnd ");
		if (data != null) {
			NewsInfo newsInfo = new NewsInfo();
			newsInfo.setNewsId(data.getDataId());
			NewsLogController.getInstance().recordInfoTtsEnd(newsInfo);
		}
	}
}
