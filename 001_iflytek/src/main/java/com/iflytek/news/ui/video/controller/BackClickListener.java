/*
 * Handles the overlay's back button by switching between full screen and embedded display through
 * the controller, the same toggle as the fullscreen button.
 */
package com.iflytek.news.ui.video.controller;

import android.view.View;

import com.iflytek.common.log.NewsLog;

final class BackClickListener implements View.OnClickListener {

	final VideoController controller;
	
	BackClickListener(VideoController controller) {
		this.controller = controller;
	}

	@Override
    public final void onClick(View v) {
		NewsLog.debug("Video_IflyMediaControlView", "mBackListener onClick");
    	controller.toggleFullscreen();
    }
}
