/*
 * Computes the width and height a video view should measure to, from the parent's MeasureSpecs,
 * the video size and an optional sample aspect ratio. Callers set the size, ratio and scale mode,
 * call doMeasure, then read the two results back. The results keep the values of the last
 * doMeasure until it runs again.
 */
package com.iflytek.news.ui.video.impl;

import android.view.View;

import com.iflytek.common.log.NewsLog;

import java.lang.ref.WeakReference;

/**
 * 视频测量帮助类
 */
final class VideoMeasureHelper {

	/**
	 * Only a weak reference is held, and no shown method reads it.
	 */
	private WeakReference<View> viewRef;
	private int scaleMode = 0;
	private int videoWidth;
	private int videoHeight;
	private int sarNum;
	private int sarDen;
	private int measuredWidth;
	private int measuredHeight;

	public VideoMeasureHelper(View view) {
		this.viewRef = new WeakReference<>(view);
	}

	public final void setVideoSize(int videoWidth, int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}

	public final void setSampleAspectRatio(int sarNum, int sarDen) {
		this.sarNum = sarNum;
		this.sarDen = sarDen;
	}

	public final void doMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		// Fallback used when the video size is unknown: the spec size, or for UNSPECIFIED specs
		// the video size itself, which is 0 if no size has been set.
		int width = View.getDefaultSize(videoWidth, widthMeasureSpec);
		int height = View.getDefaultSize(videoHeight, heightMeasureSpec);

		if (videoWidth > 0 && videoHeight > 0) {

			int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
			int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
			int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
			int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);

			// Only this branch applies the sample aspect ratio and the scale mode. Example: spec
			// 1080x1920, video 1920x1080, no SAR gives a display ratio of 1.78 against a spec
			// ratio of 0.56. That is wider, so mode 0 yields 1080 x 607.
			if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {

				float specAspectRatio = (float) widthSpecSize / (float) heightSpecSize;
				float displayAspectRatio = (float) videoWidth / (float) videoHeight;

				if (sarNum > 0 && sarDen > 0) {
					displayAspectRatio = displayAspectRatio * sarNum / sarDen;
				}

				boolean shouldBeWider = displayAspectRatio > specAspectRatio;

				switch (scaleMode) {

				case 0:

					if (shouldBeWider) {
						width = widthSpecSize;
						height = (int) ((float) width / displayAspectRatio);
					} else {
						height = heightSpecSize;
						width = (int) ((float) height * displayAspectRatio);
					}
					break;

				case 1:

					if (shouldBeWider) {
						height = (int) ((float) widthSpecSize / displayAspectRatio);
						width = widthSpecSize;
					} else {
						width = (int) ((float) heightSpecSize * displayAspectRatio);
						height = heightSpecSize;
					}
					break;
				// Any mode other than 0 or 1 never grows past the video's own size. A 640x360
				// video in a 1080x1920 spec stays at 640 x 360.
				default:

					if (shouldBeWider) {
						width = Math.min(videoWidth, widthSpecSize);
						height = (int) ((float) width / displayAspectRatio);
					} else {
						height = Math.min(videoHeight, heightSpecSize);
						width = (int) ((float) height * displayAspectRatio);
					}
					break;

				}
			} else {
				if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {

					// The aspect ratios are compared by cross-multiplying, to avoid division.
					// Example: video 1920x1080 in a 1080x1080 exact spec gives 1920*1080 >
					// 1080*1080, so the result is 1080 x 607.
					if (videoWidth * heightSpecSize < videoHeight * widthSpecSize) {
						width = heightSpecSize * videoWidth / videoHeight;
						height = heightSpecSize;
					} else if (videoWidth * heightSpecSize > videoHeight * widthSpecSize) {
						height = widthSpecSize * videoHeight / videoWidth;
						width = widthSpecSize;
					} else {
						width = widthSpecSize;
						height = heightSpecSize;
					}
				} else if (widthSpecMode == View.MeasureSpec.EXACTLY) {

					width = widthSpecSize;
					height = width * videoHeight / videoWidth;

					if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
						height = heightSpecSize;
					}
				} else if (heightSpecMode == View.MeasureSpec.EXACTLY) {

					height = heightSpecSize;
					width = height * videoWidth / videoHeight;

					if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
						width = widthSpecSize;
					}
				} else {
					// Neither dimension is exact, so the video size is used and then shrunk,
					// keeping its ratio, to fit any AT_MOST bound. The height is clamped first,
					// then the width.
					width = videoWidth;
					height = videoHeight;
					if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
						height = heightSpecSize;
						width = height * videoWidth / videoHeight;
					}
					if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
						width = widthSpecSize;
						height = width * videoHeight / videoWidth;
					}
				}
			}
		}

		NewsLog.debug("VideoMeasureHelper", "doMeasure mMeasuredWidth = " + width + " mMeasuredHeight = " + height);

		measuredWidth = width;
		measuredHeight = height;
	}

	public final int getMeasuredWidth() {
		return measuredWidth;
	}

	public final int getMeasuredHeight() {
		return measuredHeight;
	}

	public final void setScaleMode(int mode) {
		scaleMode = mode;
	}

}
