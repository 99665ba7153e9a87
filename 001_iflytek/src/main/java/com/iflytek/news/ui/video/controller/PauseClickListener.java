/*
 * Handles the play/pause button. It toggles playback and re-shows the overlay for 3000 ms, which
 * show3 turns into indefinite display when the player ends up paused.
 */
package com.iflytek.news.ui.video.controller;

import android.view.View;

import com.iflytek.common.log.NewsLog;

 final class PauseClickListener implements View.OnClickListener {
	 
	final VideoController controller;
	 
    PauseClickListener(VideoController controller) {
    	this.controller = controller;
	}

	@Override
    public final void onClick(View v) {
		NewsLog.debug("Video_IflyMediaControlView", "mPauseListener onClick");
    	controller.togglePauseResume();
    	controller.show3(with_control_up_time_out);
    }
	
	private final static int with_control_up_time_out = 3000; // 控制条显示时长, 默认3000毫秒
}
