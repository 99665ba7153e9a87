package com.iflytek.news.ui.video.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.iflytek.news.R;

/**
 * Runs the controller's view changes on the main thread: the hide and progress messages of
 * VideoController and the player events that PlayerCallback sends.
 */
final class MessageHandler extends Handler {

	private static final int PROGRESS_INTERVAL = 1000;

	final VideoController controller;

	MessageHandler(VideoController controller) {
		super(Looper.getMainLooper());
		this.controller = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case VideoController.HIDE_CONTROLLER_MSG:
			controller.hide();
			break;
		case VideoController.UPDATE_PROGRESS_MSG:
			controller.updateProgress();
			// Keeps moving the bar once a second while shown and playing.
			if (controller.showing && !controller.seeking && controller.playerControl != null
					&& controller.playerControl.isPlaying()) {
				sendEmptyMessageDelayed(VideoController.UPDATE_PROGRESS_MSG, PROGRESS_INTERVAL);
			}
			break;
		case 1001: // start prepared
			controller.errorCompleteButton.setVisibility(View.GONE);
			controller.showLoadingImage2();
			controller.showDefault();
			break;
		case 1002: // finish prepared
			controller.showPauseIcon();
			controller.showDefault();
			break;
		case 1004: // paused
			controller.showPlayIcon();
			controller.showDefault();
			break;
		case 1005: // resumed
			controller.showPauseIcon();
			controller.showDefault();
			break;
		case 1006: // completed
			controller.showPlayIcon();
			controller.errorCompleteButton.setText(R.string.news_video_replay);
			controller.errorCompleteButton.setVisibility(View.VISIBLE);
			controller.show3(0);
			break;
		case 1007: // error, type in arg1
			controller.showPlayIcon();
			controller.errorCompleteButton.setText(R.string.news_video_play_error);
			controller.errorCompleteButton.setVisibility(View.VISIBLE);
			controller.show3(0);
			break;
		case 1008: // finished (stopped)
			removeMessages(VideoController.UPDATE_PROGRESS_MSG);
			controller.showPlayIcon();
			break;
		case 1009: // title
			controller.title = (String) msg.obj;
			controller.titleView.setText(controller.title);
			break;
		case 1010: // fullscreen state
			controller.fullscreenButton.setSelected(controller.fullScreen);
			controller.backButton.setVisibility(controller.fullScreen ? View.VISIBLE : View.GONE);
			break;
		case 1011: // surface created
			controller.updateProgress();
			break;
		default:
			break;
		}
	}
}
