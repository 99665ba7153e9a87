/*
 * Each sendRequest builds a new DefaultHttpRequest with this object as its callback and returns
 * the request id. Only onError forwards anything: it passes that id to the NoticeCallback, so the
 * caller can match the failure to the url it sent.
 */
package com.iflytek.news.business.ads.notice;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.net.base.HttpRequest;
import com.iflytek.common.net.callback.HttpCallback;
import com.iflytek.common.net.impl.DefaultHttpRequest;

/**
 * Reports an ad's show or click by requesting one of its notice urls; the answer is not read. A
 * failure is passed to the NoticeCallback.
 */
public final class AdsNoticeRequest implements HttpCallback {

	private static final String TAG = "AdsNoticeRequest";

	private final Context context;
	private final NoticeCallback callback;

	public AdsNoticeRequest(Context context, NoticeCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	public final long sendRequest(String url) {
		HttpRequest request = new DefaultHttpRequest(System.currentTimeMillis(), 0);
		request.setCallback(this);
		NewsLog.debug(TAG, "sendRequest url = " + url);
		request.send(url, null);
		// The id returned here is the one later passed to onNoticeTime on failure.
		return request.getRequestId();
	}

	@Override
	public final void onError(int errorCode, String errorDesc, HttpRequest httpRequest) {
		NewsLog.debug(TAG, "onError " + errorCode + " " + errorDesc);
		// A null callback is allowed; the error is then only logged.
		if (callback != null) {
			callback.onNoticeTime(httpRequest.getRequestId());
		}
	}

	@Override
	public final void onResult(byte[] bytes, HttpRequest httpRequest) {
		// The response body is ignored; success is only logged.
		NewsLog.debug(TAG, "onResult requestId = " + httpRequest.getRequestId());
	}

	@Override
	public final void onRequestEnd() {
	}

	@Override
	public final void onResponseStart() {
	}
}
