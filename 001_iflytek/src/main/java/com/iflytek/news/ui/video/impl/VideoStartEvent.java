package com.iflytek.news.ui.video.impl;

import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * Video bus event naming a news item; VideoViewManager stops that item if it is the current one.
 */
public final class VideoStartEvent {

	private final NewsInfo newsInfo;

	public VideoStartEvent(NewsInfo newsInfo) {
		this.newsInfo = newsInfo;
	}

	public final NewsInfo getNewsInfo() {
		return newsInfo;
	}
}
