package com.iflytek.news.ui.video.controller;

/**
 * Position and duration read by VideoController.getPlaybackInfo, in milliseconds.
 */
final class PlaybackInfo {
	int position;
	int duration;
}
