/*
 * Handles the error/complete button by asking the player control to replay the URL that
 * PlayerCallback last recorded; without a player control nothing happens.
 */
package com.iflytek.news.ui.video.controller;

import android.view.View;

import com.iflytek.common.log.NewsLog;

final class ErrorCompleteClickListener implements View.OnClickListener {

	final VideoController controller;
	
	ErrorCompleteClickListener(VideoController controller) {
		this.controller = controller;
	}

	@Override
    public final void onClick(View v) {
		NewsLog.debug("Video_IflyMediaControlView", "mErrorNCompleteListener onClick");
		if(controller.playerControl != null){
			 controller.playerControl.replay(controller.videoUrl);
		}
    }
}
