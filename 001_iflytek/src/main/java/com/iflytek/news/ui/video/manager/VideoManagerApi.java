/*
 * Lists what a page may ask of the video manager: register state listeners, find the current news
 * item, start a news item's video in an activity, pause it, and reach the shared VideoView.
 */
package com.iflytek.news.ui.video.manager;

import android.app.Activity;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.video.VideoStateListener;
import com.iflytek.news.ui.video.impl.VideoView;

/**
 * What pages use of the video manager (VideoViewManager).
 */
public interface VideoManagerApi {

	void addVideoStateListener(VideoStateListener listener);

	void removeVideoStateListener(VideoStateListener listener);

	NewsInfo getCurrentVideo();

	boolean startVideo2(Activity uiContext, NewsInfo info);

	boolean pauseVideo();

	VideoView getVideoView();
}
