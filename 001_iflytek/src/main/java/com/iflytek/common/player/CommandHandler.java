/*
 * Executes AudioPlayer's commands one at a time on the player thread's looper. MSG_START picks the
 * data source from arg1, ends any current playback, configures the shared MediaPlayer under the
 * owner's lock and calls prepareAsync, leaving the start to PreparedListener. Stop, pause, resume
 * and destroy act on the same player and report back through sendNotice.
 */
package com.iflytek.common.player;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.log.NewsLog;

final class CommandHandler extends Handler {
	
	final AudioPlayer owner;
	
	public CommandHandler(AudioPlayer owner, Looper looper){
		super(looper);
		this.owner = owner;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case AudioPlayer.MSG_START:
			NewsLog.debug(AudioPlayer.TAG, "MSG_START");
			if(msg.arg1 == AudioPlayer.START_DESCRIPTOR){
				AssetFileDescriptor afd = (AssetFileDescriptor)msg.obj;
				owner.playDescriptor(afd);
			} else if(msg.arg1 == AudioPlayer.START_PATH){
				String path = (String)msg.obj;
				// Path setup repeats playDescriptor's steps with a file path as the data source.
				synchronized(owner.lock){
					if(owner.getPlayer() == null){
						owner.resetPlayer();
					}
					owner.releasePlayer();
					try {
						owner.getPlayer().reset();
						owner.getPlayer().setDataSource(path);
						owner.getPlayer().setAudioStreamType(owner.streamType);
						owner.getPlayer().setLooping(owner.looping);
						owner.getPlayer().setOnPreparedListener(owner.preparedListener);
						owner.getPlayer().prepareAsync();
					}catch (Exception e) {
						NewsLog.error(AudioPlayer.TAG, "", e);
						owner.sendNotice(AudioPlayer.NOTICE_ERROR, AudioPlayer.PLAYER_ERROR);
					}
				}
			}else if(msg.arg1 == AudioPlayer.START_RAW_RESOURCE){
				// msg.obj holds the boxed resource id from playRawResource.
				owner.playDescriptor(owner.context.getResources().openRawResourceFd((Integer)msg.obj));
			}else{
				// Any other arg1, including START_URL, lands here; the URL is parsed into a Uri
				// and read with the application context.
				String url = (String)msg.obj;
				
				if(owner.getPlayer() == null){
					owner.resetPlayer();
				}
				synchronized(owner.lock){
					owner.releasePlayer();
						try {
							owner.getPlayer().reset();
							owner.getPlayer().setDataSource(owner.context, Uri.parse(url));
							owner.getPlayer().setAudioStreamType(owner.streamType);
							owner.getPlayer().setLooping(owner.looping);
							
							owner.getPlayer().setOnPreparedListener(owner.preparedListener);
							owner.getPlayer().prepareAsync();
						}catch (Exception e) {
							NewsLog.error(AudioPlayer.TAG, "", e);
							owner.sendNotice(AudioPlayer.NOTICE_ERROR, AudioPlayer.PLAYER_ERROR);
						}
					}
			}
			break;
		case AudioPlayer.MSG_STOP:
			NewsLog.debug(AudioPlayer.TAG, "MSG_STOP");
			// Stop only ends playing or paused playback through releasePlayer, which sends
			// NOTICE_STOP.
			owner.releasePlayer();
			break;
		case AudioPlayer.MSG_PAUSE:
			NewsLog.debug(AudioPlayer.TAG, "MSG_PAUSE");
			synchronized(owner.lock){
				if(owner.getPlayer() == null){
					NewsLog.info(AudioPlayer.TAG, "pause but mediaplayer is empty");
					return;
				}
				// This check asks the MediaPlayer rather than state, so after a track completes
				// the pause is ignored.
				if(owner.getPlayer().isPlaying()){
					try {
						owner.getPlayer().pause();
						owner.setState(PlayerState.PAUSED);
						owner.sendNotice(AudioPlayer.NOTICE_PAUSE, 0);
					} catch (Exception e) {
						NewsLog.error(AudioPlayer.TAG, "", e);
					}
				}
			}
			break;
		case AudioPlayer.MSG_RESUME:
			NewsLog.debug(AudioPlayer.TAG, "MSG_RESUME");
			synchronized(owner.lock){
				if(owner.getPlayer() == null){
					NewsLog.info(AudioPlayer.TAG, "resume but mediaplayer is empty");
					return;
				}
				// Resume relies on state instead, which only MSG_PAUSE sets to PAUSED.
				if(owner.getState() == PlayerState.PAUSED){
					try {
						owner.getPlayer().start();
						owner.setState(PlayerState.PLAYING);
						owner.sendNotice(AudioPlayer.NOTICE_RESUME, 0);
					} catch (Exception e) {
						NewsLog.error(AudioPlayer.TAG, "", e);
					}
					
				}
			}
			break;
		case AudioPlayer.MSG_DESTORY:
			NewsLog.debug(AudioPlayer.TAG, "MSG_DESTORY");
			synchronized(owner.lock){
				try {
					if(owner.getPlayer() == null){
						NewsLog.info(AudioPlayer.TAG, "release but mediaplayer is empty");
					}else{
						owner.getPlayer().release();
					}
					// Fields are cleared even when no player existed, so the next play method sees
					// a null thread and starts a new one.
					owner.setPlayer(null);
					owner.setState(PlayerState.STOPPED);
					// Quitting the looper discards commands still queued behind this one.
					owner.playerThread.quit();
					owner.playerThread = null;
					owner.commandHandler = null;
				} catch (Exception e) {
					NewsLog.debug(AudioPlayer.TAG, "stop error");
				}
			}
			break;
		}
	}

}
