/*
 * Translates Android audio focus changes into overridable hooks for a subclass, and wraps
 * requesting and abandoning focus. The system calls onAudioFocusChange, which maps each known
 * focus code to one of four no-op hooks that subclasses override. A boolean flag records whether
 * focus is held. As a result, abandonFocus acts only after requestFocus, and repeating either call
 * does nothing until the other has run.
 */
package com.iflytek.common.player;

import android.content.Context;
import android.media.AudioManager;

import com.iflytek.common.log.NewsLog;

public abstract class AudioFocusController implements AudioManager.OnAudioFocusChangeListener{

	private AudioManager mAudioManager;
	
	//请求音频焦点状态
	private boolean mControlFlag ;
	
	public AudioFocusController(Context context){
		initAudioManager(context);
	}
	
	@Override
	public void onAudioFocusChange(int focusChange) {
		
		NewsLog.debug(getTag(), "onAudioFocusChange | focusChange = " + focusChange);
		
		// All three gain codes lead to onFocusResume; codes not listed here are only logged.
		switch (focusChange) {
		case AudioManager.AUDIOFOCUS_GAIN:
			NewsLog.debug(getTag(), "AUDIOFOCUS_GAIN");
			onFocusResume();						
            break;     

        case AudioManager.AUDIOFOCUS_LOSS:
        	NewsLog.debug(getTag(), "AUDIOFOCUS_LOSS");
        	onFocusStop();
        	
            break;    
            
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
        	NewsLog.debug(getTag(), "AUDIOFOCUS_LOSS_TRANSIENT");
        	onFocusPause();
            break;          
        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
        	NewsLog.debug(getTag(), "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        	onFocusLowVolume();
            break;
            
        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
        	NewsLog.debug(getTag(), "AUDIOFOCUS_GAIN_TRANSIENT");
        	onFocusResume();
            break;
		case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
			NewsLog.debug(getTag(), "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
			onFocusResume();
			break;
        }       
	}
	
	/**
	 * 永久失去焦点
	 */
	protected void onFocusStop(){
		
	}
	/**
	 * 失去焦点，应该暂停播放
	 */
	protected void onFocusPause(){
		
	}
	
	/**
	 * 获得焦点
	 */
	protected void onFocusResume(){
		
	}
	
	/**
	 * 短暂失去焦点，可降低音量
	 */
	protected void onFocusLowVolume(){
		
	}
	
	protected void requestFocus(Context context,  int streamType,  int durationHint){
		NewsLog.debug(getTag(), "requestFocus");
		// The flag is set without looking at the value requestAudioFocus returns, so a second
		// request is skipped even if the first one was refused.
		if(mAudioManager != null && !getRequestControlFlag()){
			
			mAudioManager.requestAudioFocus(this, streamType, durationHint);
			setRequestControlFlag(true);
		}
		
	}
	
	protected void abandonFocus(Context context){
		NewsLog.debug(getTag(), "abandonFocus");
		if(mAudioManager != null && getRequestControlFlag()){
			
			mAudioManager.abandonAudioFocus(this);
			setRequestControlFlag(false);
		}
	}
	
	protected boolean getRequestControlFlag(){
		return mControlFlag;
	}
	
	protected void setRequestControlFlag(boolean b){
		mControlFlag = b;
	}
	
	private void initAudioManager(Context context){
		// The application context is used for the service lookup; with a null context the manager
		// stays null and both focus calls become no-ops.
		if(context != null && mAudioManager == null){
			mAudioManager = (AudioManager)context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		}
	}
	
	protected abstract String getTag();
}
