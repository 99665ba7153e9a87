/*
 * Error codes passed to IVideoCallback.onError by IjkVideoPlayer.
 */
package com.iflytek.videolib;

public final class VideoError {
	public final static int ERROR_PARAM = 0x1001;
	/**
	 * 准备视频失败
	 */
	public final static int ERROR_PREPARE = 0x1002;
}
