/*
 * Handles the end of playback: abandons focus and reports completion to the listener, leaving
 * state as it is.
 */
package com.iflytek.common.player;

import android.media.MediaPlayer;

import com.iflytek.common.log.NewsLog;

final class CompletionListener implements MediaPlayer.OnCompletionListener{
	
	final AudioPlayer  owner;
	
	CompletionListener(AudioPlayer owner){
		this.owner = owner;
	}
	
    @Override
    public final void onCompletion(MediaPlayer mp) {
        NewsLog.debug(AudioPlayer.TAG, "onCompletion");
        owner.releaseFocus();
        // A STOPPED state suppresses the notice.
        if(owner.getState() != PlayerState.STOPPED){
        	owner.sendNotice(AudioPlayer.NOTICE_COMPLETE, 0);
        }
    }
    
}
