/*
 * Receives start, stop, pause and completion notices for a news item from the video manager.
 */
package com.iflytek.news.ui.video;

import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 视频状态侦听器
 */
public interface VideoStateListener {
	
	void onVideoStarted(NewsInfo info);
	
	void onVideoStopped(NewsInfo info);
	
	void onVideoPaused(NewsInfo info);
	
	void onVideoCompleted(NewsInfo info);
	
}
