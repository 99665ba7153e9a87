/*
 * Drives seeking from the controller's seek bar. During a drag it keeps the overlay visible and
 * suspends progress refresh. On release it converts the bar position into milliseconds and seeks
 * the player.
 */
package com.iflytek.news.ui.video.controller;

import android.widget.SeekBar;

final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  
	final VideoController controller;
	
	SeekBarListener(VideoController controller) {
		this.controller = controller;
	}

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {
    	controller.show3(Integer.MAX_VALUE);
    	// With seeking true, getPlaybackInfo returns null, so queued refreshes cannot move the
    	// thumb during the drag.
    	controller.seeking = true;
    	controller.handler.removeMessages(UPDATE_PROGRESS_MSG);
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
        if (controller.playerControl == null) {
            return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {
    	// Cleared before getPlaybackInfo is called, because that method returns null while seeking
    	// and the seek would be skipped.
    	controller.seeking = false;
    	controller.show3(with_control_up_time_out);
    	controller.handler.sendEmptyMessage(UPDATE_PROGRESS_MSG);
    	PlaybackInfo info = controller.getPlaybackInfo();
        if (info != null) {
            final int duration = info.duration;
            // The bar runs from 0 to 1000: progress 250 on a 200,000 ms video gives 200,000 * 0.25
            // = 50,000 ms.
            final int newposition = (int) (duration * (bar.getProgress() / 1000f));
            controller.playerControl.seekTo(newposition);
            if (controller.currentTimeView != null) {
            	controller.currentTimeView.setText(controller.formatTime(newposition));
            }
        }
    }
	
    /**
     * Must match VideoController's UPDATE_PROGRESS_MSG, since both work on the same handler.
     */
    private static final int UPDATE_PROGRESS_MSG = 2;
	private final static int with_control_up_time_out = 3000; // 控制条显示时长, 默认3000毫秒
}
