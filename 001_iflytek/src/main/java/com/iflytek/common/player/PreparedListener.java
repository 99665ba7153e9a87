/*
 * Starts playback once the MediaPlayer is prepared: it reports preparation, attaches the
 * completion and error listeners, takes focus if enabled and marks state PLAYING.
 */
package com.iflytek.common.player;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.iflytek.common.log.NewsLog;

final class PreparedListener implements MediaPlayer.OnPreparedListener{
	
	final AudioPlayer owner;
	
	PreparedListener(AudioPlayer owner){
		this.owner = owner;
	}
	 
	 @Override
	 public final void onPrepared(MediaPlayer mp) {
		 NewsLog.debug(AudioPlayer.TAG, "onPrepared mp = " + mp);
		 owner.sendNotice(AudioPlayer.NOTICE_PREPARE, 0);
		 owner.getPlayer().setOnCompletionListener(owner.completionListener);
		 owner.getPlayer().setOnErrorListener(owner.errorListener);
		 if(owner.focusEnabled.get()){
			 // Focus is requested for STREAM_MUSIC whatever owner.streamType holds.
			 owner.requestFocus(owner.context, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		 }
		 owner.getPlayer().start();
		 owner.setState(PlayerState.PLAYING);
	 }
 }
