package com.iflytek.news.ui.video.impl;

/**
 * Player events that VideoView reports to its controller (VideoController's PlayerCallback).
 */
public interface VideoPlayerListener {

	void onStartPrepared(String videoUrl);

	void onFinishPrepared();

	void onPlayPause();

	void onPlayResume();

	void onPlayCompleted();

	void onPlayError(int errorType);

	void onPlayFinish();

	void onSurfaceCreated();
}
