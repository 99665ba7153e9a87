package com.iflytek.news.ui.video.controller;

/**
 * 视频播放控制接口: what VideoController asks of the player view. Times are in milliseconds.
 */
public interface PlayerControl {

	void start();

	void pause();

	void replay(String videoUrl);

	void seekTo(int msec);

	boolean isPlaying();

	boolean isPreparing();

	boolean isPaused();

	boolean isCompleted();

	int getCurrentPosition();

	int getDuration();

	int getBufferPercentage();

	void setFullScreen(boolean fullScreen);
}
