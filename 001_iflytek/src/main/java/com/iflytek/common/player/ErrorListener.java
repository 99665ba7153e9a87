/*
 * Handles MediaPlayer errors by resetting the player, abandoning focus and reporting MediaPlayer's
 * what code unless state is STOPPED.
 */
package com.iflytek.common.player;

import android.media.MediaPlayer;

import com.iflytek.common.log.NewsLog;

final class ErrorListener implements MediaPlayer.OnErrorListener{
	
	final AudioPlayer owner;
	
	ErrorListener(AudioPlayer owner){
		this.owner = owner;
	}
	
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        
        NewsLog.debug(AudioPlayer.TAG, "onError what = " + what);
        if (mp != null) {
            mp.reset();
        }
        owner.releaseFocus();
        if(owner.getState() != PlayerState.STOPPED){
        	owner.sendNotice(AudioPlayer.NOTICE_ERROR, what);
        }
        // Returning true marks the error handled, so MediaPlayer does not also call
        // OnCompletionListener.
        return true;
    }
}
