/*
 * Lazily created singleton that uploads a user's feedback on a news item. The three public methods
 * differ only in the session they pass and the op code, FB01001 or FB06001. Each calls
 * uploadEvaluateInternal, which validates input, packs the values into an Article3 inside a
 * ChannelRequest, and sends it as a LogDataRequest. Validation failures and server replies both
 * arrive as EvaluateEvent posts on bus channel m.
 */
package com.iflytek.news.business.report;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.proto.Article3;
import com.iflytek.news.business.proto.ArticleBuilder3;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslog.request.LogDataRequest;

public class EvaluateController {

	/**
	 * Captured once from NewsApp when the singleton is created, then passed to every request.
	 */
	private Context context = null;

	private static volatile EvaluateController instance = null;

	public static EvaluateController getInstance() {
		if (instance == null) {
			synchronized (EvaluateController.class) {
				if (instance == null) {
					instance = new EvaluateController();
				}
			}
		}
		return instance;
	}

	private EvaluateController() {
		this.context = NewsApp.getAppContext();
	}

	public void uploadEvaluateWithSession(String newsId, String action, String session) {
		uploadEvaluateInternal(newsId, action, session, "FB01001");
	}

	public void uploadAction(String newsId, String action, String session) {
		uploadEvaluateInternal(newsId, action, session, "FB06001");
	}

	public void uploadEvaluate(final String newsId, final String action) {
		uploadEvaluateInternal(newsId, action, null, "FB01001");
	}

	private void uploadEvaluateInternal(final String newsId, final String action, final String session,
	                                    final String opCode) {
		// A null or empty newsId or action rejects the call with code 900001 posted on the bus,
		// and nothing is sent.
		if (TextUtils.isEmpty(newsId) || TextUtils.isEmpty(action)) {
			NewsLog.debug("NewsEvaluateController", "uploadEvaluateAction newsId or action is empty");
			EvaluateEvent event = new EvaluateEvent("900001", "no newsId");
			EventBuses.getBus(BusChannel.m).post(event);
			return;
		}

		if (TextUtils.isEmpty(opCode)) {
			NewsLog.debug("NewsEvaluateController", "uploadEvaluateAction opCode is empty");
			EvaluateEvent event = new EvaluateEvent("300003", "no opCode");
			EventBuses.getBus(BusChannel.m).post(event);
			return;
		}

		NewsLog.debug("NewsEvaluateController", "uploadEvaluateAction newsId = " + newsId + " action = " + action
				+ " session = " + session + " reason = " + null + " opCode = " + opCode);

		FeedBuilder builder = ChannelRequest.newBuilder();

		ArticleBuilder3 articleBuilder = Article3.newBuilder();
		// Article fields carry the upload: title holds newsId, link the action, channel the
		// session when present, and summary the op code.
		articleBuilder.setTitle(newsId);
		articleBuilder.setLink(action);
		if (!TextUtils.isEmpty(session)) {
			articleBuilder.setChannel(session);
		}

		if (!TextUtils.isEmpty(null)) {
			articleBuilder.setSource(null);
		}
		articleBuilder.setSummary(opCode);

		builder.setSettings(articleBuilder.build());

		// The listener keeps newsId so the reply event can carry it back as its session.
		ChannelRequest logPlatformRequest = builder.buildChecked();
		LogDataRequest httpRequest = new LogDataRequest(context, logPlatformRequest,
				new EvaluateResponseListener(this, newsId));
		httpRequest.startRequest();
	}
}
