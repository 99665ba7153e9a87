/*
 * Delivers player notices on the main looper, turning each code posted by sendNotice into the
 * matching PlayerListener call; with a null listener the notice is only logged.
 */
package com.iflytek.common.player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.log.NewsLog;

final class NoticeHandler extends Handler{
	
	final AudioPlayer owner;
	
	public NoticeHandler(AudioPlayer owner){
		super(Looper.getMainLooper());
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// errorCode stays 0 except for NOTICE_ERROR, where arg1 carries PLAYER_URL_EMPTY,
		// PLAYER_ERROR or a MediaPlayer what code.
		int errorCode = 0;
		switch(msg.what){
		case AudioPlayer.NOTICE_PREPARE:
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_PREPARE");
			if(owner.listener != null){
				owner.listener.onPrepared();
			}
			break;
		case AudioPlayer.NOTICE_ERROR:
			errorCode = msg.arg1;
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_ERROR errorCode = " + errorCode);
			// NOTICE_ERROR is the only notice that changes state, setting STOPPED before onError
			// runs, so stop and pause2 called from the listener return early.
			owner.setState(PlayerState.STOPPED);
			if(owner.listener != null){
				owner.listener.onError(errorCode);
			}
			break;
		case AudioPlayer.NOTICE_COMPLETE:
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_COMPLETE");
			if(owner.listener != null){
				owner.listener.onComplete();
			}
			break;
		case AudioPlayer.NOTICE_STOP:
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_STOP");
			if(owner.listener != null){
				owner.listener.onStop();
			}
			break;
		case AudioPlayer.NOTICE_PAUSE:
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_PAUSE");
			if(owner.listener != null){
				owner.listener.onPause();
			}
			break;
		case AudioPlayer.NOTICE_RESUME:
			NewsLog.debug(AudioPlayer.TAG, "NOTICE_RESUME");
			if(owner.listener != null){
				owner.listener.onResume();
			}
			break;
		}
	}
}
