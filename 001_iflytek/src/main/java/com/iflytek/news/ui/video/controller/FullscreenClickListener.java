/*
 * Handles the fullscreen button by toggling the controller between full screen and embedded
 * display.
 */
package com.iflytek.news.ui.video.controller;

import android.view.View;

final class FullscreenClickListener implements View.OnClickListener {

	final VideoController controller;
	
	FullscreenClickListener(VideoController controller) {
		this.controller = controller;
	}

	@Override
    public final void onClick(View v) {
    	controller.toggleFullscreen();
    }
	
}
