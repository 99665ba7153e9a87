/*
 * Plays audio from a raw resource or a URL through one MediaPlayer driven on a dedicated handler
 * thread. Public calls post commands to CommandHandler on that thread. The MediaPlayer listeners
 * and the command code post notices to NoticeHandler on the main looper, which calls the
 * PlayerListener. The player and state are shared across threads through synchronized accessors
 * and the lock object. Only a play method starts the thread, so stop, pause2, resume and destroy
 * sent before the first play or after destroy are dropped.
 */
package com.iflytek.common.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AudioPlayer extends AudioFocusController{
	
	static final String TAG = "NovaMediaPlayerV2";
	
	/*********播放指令***********/
	/**
	 * Start playback
	 */
	static final int MSG_START = 0x00000001;
	
	/**
	 * STOP PLAYER
	 */
	static final int MSG_STOP = 0x00000002;
	
	/**
	 * Pause player
	 */
	static final int MSG_PAUSE = 0x00000003;
	
	/**
	 * Resume player
	 */
	static final int MSG_RESUME = 0x00000004;
	
	static final int MSG_DESTORY = 0x0000005;
	
	/*******播放类型*******/
	static final int START_DESCRIPTOR = 1000;
	/**
	 * These kinds ride in arg1 of MSG_START; CommandHandler treats any kind other than descriptor,
	 * path and raw resource as a URL.
	 */
	static final int START_PATH = 1001;
	static final int START_URL = 1002;
	static final int START_RAW_RESOURCE = 1003;
	
	/*********播放通知**********/
	static final int NOTICE_PREPARE = 200;
	static final int NOTICE_COMPLETE = 201;
	static final int NOTICE_ERROR = 202;
	static final int NOTICE_STOP = 203;
	static final int NOTICE_PAUSE = 204;
	static final int NOTICE_RESUME = 205;
	
	/*********错误码**********/
	static final int PLAYER_URL_EMPTY = 0x8001;
	static final int PLAYER_ERROR = 0x8002;
	
	
	
	Context context;
	
	CommandHandler commandHandler;
	
	private NoticeHandler noticeHandler;
	
	HandlerThread playerThread;
	
	private MediaPlayer player;
	
	PlayerListener listener;

	
	/**
	 * Read on the player thread while a source is set up, so a change applies from the next play.
	 */
	volatile boolean looping = false;
	
	int streamType = AudioManager.STREAM_MUSIC;
	
	/**
	 * Guards replacing and configuring the MediaPlayer; the synchronized accessors lock the
	 * AudioPlayer instance instead.
	 */
	Object lock = new Object();
	
	/**
	 * 播放状态
	 */
	private int state = PlayerState.STOPPED;
	
	/**
	 * Defaults to true; when false the player neither requests nor abandons focus and ignores
	 * focus loss.
	 */
	AtomicBoolean focusEnabled;  
	
	public AudioPlayer(Context context, PlayerListener l){
		super(context);
		if(context != null){
			this.context = context.getApplicationContext();
		}
		noticeHandler = new NoticeHandler(this);
		this.listener = l;
		focusEnabled = new AtomicBoolean(true) ; 
	}
	
	public final void playRawResource(int resid){
		if(this.playerThread == null){
			startPlayerThread();
		}
		this.sendCommand(MSG_START, resid, START_RAW_RESOURCE);
	}
	
	public final void playByUrl(String url){
		if(TextUtils.isEmpty(url)){
			NewsLog.info(TAG, "playByUrl url is empty");
			// An empty URL fails without starting the thread; NoticeHandler then sets state to
			// STOPPED and calls onError(PLAYER_URL_EMPTY).
			this.sendNotice(NOTICE_ERROR, PLAYER_URL_EMPTY);
			return;
		}
		if(this.playerThread == null){
			startPlayerThread();
		}
		this.sendCommand(MSG_START, url, START_URL);
	}
	
	public final void setFocusEnabled(boolean enabled){
		if(this.focusEnabled != null){
			this.focusEnabled.set(enabled);
		}
	}
	
	public final void stop(){
		// State becomes PLAYING only in PreparedListener, so stop returns here while a source
		// prepares from a STOPPED state.
		if(getState() == PlayerState.STOPPED){
			NewsLog.debug(TAG, "stop but mediaplayer not play");
			return;
		}
		this.sendCommand(MSG_STOP, null, 0);
	}
	
	public final void pause2(){
		if(this.getState() != PlayerState.PLAYING){
			NewsLog.debug(TAG, "pause but mediaplayer not PLAY");
			return;
		}
		this.sendCommand(MSG_PAUSE, null, 0);
		
	}
	
	public final void resume(){
		if(this.getState() != PlayerState.PAUSED){
			NewsLog.debug(TAG, "resume but mediaplayer not PAUSE");
			return;
		}
		this.sendCommand(MSG_RESUME, null, 0);
	}
	
	public final void destroy(){
		this.sendCommand(MSG_DESTORY, null, 0);
	}
	
	MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);
	  
	MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
	
	MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);
	
	void playDescriptor(AssetFileDescriptor afd){
		synchronized(lock){
			if(this.getPlayer() == null){
				resetPlayer();
			}
			// Ends any playing or paused playback, which swaps in a fresh MediaPlayer; that is why
			// getPlayer is re-read for each call below.
			releasePlayer();
			try {
				
				getPlayer().reset();
				getPlayer().setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				getPlayer().setAudioStreamType(streamType);
				getPlayer().setLooping(looping);
				
				getPlayer().setOnPreparedListener(preparedListener);
				getPlayer().prepareAsync();
			}catch (Exception e) {
				NewsLog.error(TAG, "", e);
				this.sendNotice(NOTICE_ERROR, PLAYER_ERROR);
			}
		}
		
	}
	
	
	final void releasePlayer(){
		synchronized(lock){
			// After a track completes, state stays PLAYING while isPlaying() is false, so this
			// check fails and the next play reuses that MediaPlayer through reset().
			if((getPlayer() != null && getPlayer().isPlaying()) || getState() == PlayerState.PAUSED){
				try {
					// A released MediaPlayer cannot be reused, so a new one replaces it; state
					// becomes STOPPED even if release throws.
					getPlayer().release();
					releaseFocus();
					this.sendNotice(NOTICE_STOP, 0);
					this.setPlayer(new MediaPlayer());
				} catch (Exception e) {
					NewsLog.error(TAG, "", e);
				}
				setState(PlayerState.STOPPED);
			}
		}
		
	}
	
	final void resetPlayer(){
		if(this.getPlayer() != null){
			try {
				getPlayer().release();
			} catch (Exception e) {
				NewsLog.error(TAG, "", e);
			}
			setPlayer(null);
		}
		this.setPlayer(new MediaPlayer());
	}
	
	
	
	private void sendCommand(int command, Object obj, int arg1){
		// commandHandler is null before the first play and after MSG_DESTORY, and the command is
		// then lost.
		if(commandHandler == null){
			return;
		}
		Message msg = commandHandler.obtainMessage();
		msg.what = command;
		msg.obj = obj;
		msg.arg1 = arg1;
		commandHandler.sendMessage(msg);
	}
	
	final void sendNotice(int notice, int arg1){
		Message msg = noticeHandler.obtainMessage();
		msg.what = notice;
		msg.arg1 = arg1;
		noticeHandler.sendMessage(msg);
	}
	
	
	
	private void startPlayerThread(){
		playerThread = new HandlerThread("NovaMediaPlayerV2");
		// NORM_PRIORITY is 5, so the thread runs at 6.
		playerThread.setPriority(Thread.NORM_PRIORITY + 1);
		playerThread.start();
		commandHandler = new CommandHandler(this, playerThread.getLooper());
	}
	
	final void releaseFocus(){
		if(this.focusEnabled.get()){
			abandonFocus(this.context);
		}
	}
	
	@Override
	protected final void onFocusStop() {
		super.onFocusStop();
		// Permanent loss pauses rather than stops, so resume can continue later; pause2 does
		// nothing unless state is PLAYING.
		if(this.focusEnabled.get()){
			this.pause2();
		}
	}

	@Override
	protected final void onFocusPause() {
		super.onFocusPause();
		if(this.focusEnabled.get()){
			this.pause2();
		}
	}
	
	/**
	 * Regaining focus does not restart paused playback, and ducking falls through to the base
	 * no-op.
	 */
	@Override
	protected final void onFocusResume() {
		super.onFocusResume();
	}

	final synchronized void setState(int state) {
		this.state = state;
	}

	final synchronized int getState() {
		return state;
	}

	final synchronized MediaPlayer getPlayer() {
		return player;
	}

	synchronized void setPlayer(MediaPlayer player) {
		this.player = player;
	}

	@Override
	protected final String getTag() {
		return TAG;
	}
	
	
	
	

}
