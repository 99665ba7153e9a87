package com.iflytek.news.ui.video.impl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Bottom bar of the video controller holding the times and the seek bar.
 */
public class VideoSeekBarContainer extends LinearLayout {

	private Activity activity;

	public VideoSeekBarContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}
}
