/*
 * Notice callback created for each ad notice request by AdsInfoController.openUrl; it stores the
 * controller and URL, and its one action is to log the request id.
 */
package com.iflytek.news.business.ads;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.ads.notice.NoticeCallback;

final class AdsErrorListener implements NoticeCallback {
	private String url;
	final AdsInfoController controller;
	
	public AdsErrorListener(AdsInfoController adsInfoController, String url) {
		super();
		this.controller = adsInfoController;
		this.url = url;
	}

	@Override
	public final void onNoticeTime(long requestId) {
		NewsLog.debug("AdsInfoController", "onError errorCode = 801703 requestId = "
				+ requestId);
	}
}
