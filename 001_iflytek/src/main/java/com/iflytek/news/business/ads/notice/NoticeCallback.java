package com.iflytek.news.business.ads.notice;

/**
 * Told when an ad tracking (notice) request fails.
 */
public interface NoticeCallback {

	void onNoticeTime(long requestId);
}
