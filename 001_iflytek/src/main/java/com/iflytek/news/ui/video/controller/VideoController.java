/*
 * Media control overlay that inflates its own layout, adds itself to a parent container when shown
 * and removes itself when hidden. The button and seek-bar listeners in this package call back into
 * its package-private fields and methods. PlayerCallback turns player events into messages for its
 * handler, which also carries the auto-hide and progress-refresh messages. getPlaybackInfo feeds
 * updateProgress, which maps the position onto a 0–1000 bar. Most actions do nothing until
 * setPlayerControl is called, and show3 attaches the overlay only after setParentView.
 */
package com.iflytek.news.ui.video.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.ui.video.impl.VideoPlayerListener;
import com.iflytek.news.ui.video.impl.VideoSeekBarContainer;

import java.util.Formatter;
import java.util.Locale;

public class VideoController extends FrameLayout {

	private static final String COMTAG = "Video_IflyMediaControlView";
	
	private Context context;
	
	/**
	 * Container that show3 adds the overlay to; while it is null the overlay never attaches and
	 * hide does nothing.
	 */
	private ViewGroup parentView;
	
	private View rootView; 
	
	//视频播放控制接口
	PlayerControl playerControl;
    
    /**
     * Found as a SeekBar with maximum 1000, so its progress is in thousandths of the duration.
     */
    ProgressBar progressBar;
    
    private VideoSeekBarContainer seekBarContainer;
    
    //播放/暂停
    ImageButton pauseButton;  
    //全屏/退出全屏
    ImageButton fullscreenButton;  
    TextView errorCompleteButton;
 
    
    TextView currentTimeView;
    TextView totalTimeView;      
    private StringBuilder formatBuilder;
    private Formatter formatter;
    
    VisibilityListener visibilityListener;
    /**
     * True from the moment show3 attaches the overlay until hide removes it; it stops the view
     * from being added twice.
     */
    boolean showing;
    /**
     * Set by SeekBarListener during a drag; while it is true getPlaybackInfo returns null, so
     * progress refresh leaves the user's thumb alone.
     */
    boolean seeking;
    
    // handler消息标识
    final static int HIDE_CONTROLLER_MSG = 1;
    final static int UPDATE_PROGRESS_MSG = 2;
    
    /**
     * A field initializer runs after super() and before the constructor body, so this handler and
     * the listener fields below already exist when initViews runs.
     */
    Handler handler = new MessageHandler(this);
       
    // 主动获取的视频时长和播放位置
    int cachedPosition = 0;
    /**
     * Last position and duration read while the player was neither preparing nor paused. Both
     * start at 0, so a read during the first preparation reports 0 of 0.
     */
    int cachedDuration = 0;
    
    
	public VideoController(Context context) {
		super(context);
		this.context = context;
		// Inflates into this view itself, so the layout's views become children of the controller.
		rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						   .inflate(R.layout.news_video_controller, VideoController.this);
		
		initViews(rootView);
	}
    
	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Rebinds views and listeners if the layout was already inflated, so initViews can run
		// more than once.
		if(rootView != null) {
			initViews(rootView);
		}
	}
	
	public final void setPlayerControl(PlayerControl ctrl) {
		this.playerControl = ctrl;
        // The fullscreen icon refresh is requested only once the views and the player control all
        // exist.
        updateFullscreenState();
	}
	
	public final void setVisibilityListener(VisibilityListener visibilityListener) {
		this.visibilityListener = visibilityListener;
	}
	
	public final void setTitle(String title) {
        // The title is posted to the handler instead of being set on the view directly; initViews
        // shows whatever the title field holds at that moment.
        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1009;
            msg.obj = title;
            handler.sendMessage(msg);
        }
	}
	
	public final VideoPlayerListener getPlayerCallback() {
        return this.playerCallback;
    }
 
	public final boolean handleBackPressed() {
		boolean result = false;
		// Back is consumed only in full screen, where it leaves full screen and hides the overlay;
		// otherwise false lets the caller handle it.
		if(fullScreen) {
			toggleFullscreen();
			hide();
			result = true;
		}
        return result;
    }
	
    /**
     * 设置控制条所在的容器
     * @param parent
     */
    public final void setParentView(ViewGroup parent) {
        this.parentView = parent;
    }
	
	/**
     * 初始化UI元素，找到对应的View，注册事件回调
     * 
     * @param v
     */
    private void initViews (View v) {
    	
    	//播放/暂停
        pauseButton = (ImageButton) v.findViewById(R.id.pause);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseListener);
        }
        
        //返回
        backButton = (ImageButton) v.findViewById(R.id.video_back);
        // The back button, title view and error button are used without null checks, so the layout
        // must contain them.
        backButton.setOnClickListener(backListener);
        titleView = (TextView) v.findViewById(R.id.video_title);
        titleView.setText(title);
        NewsLog.debug(COMTAG, "mTvControllerTitle text = " + title);
        
        //全屏/非全屏
        fullscreenButton = (ImageButton) v.findViewById(R.id.fullscreen);
        if (fullscreenButton != null) {
            fullscreenButton.requestFocus();
            fullscreenButton.setOnClickListener(fullscreenListener);
        }
        
        //seek
        seekBarContainer = (VideoSeekBarContainer) v.findViewById(R.id.news_video_seekbar_container);

        //进度条
        progressBar = (SeekBar) v.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
            }
            // A maximum of 1000 lets updateProgress set the position as thousandths of the
            // duration.
            progressBar.setMax(1000);
        }
        
        //错误/完成
        errorCompleteButton = (TextView) v.findViewById(R.id.video_error_complete_btn);
        errorCompleteButton.setVisibility(View.GONE);
        errorCompleteButton.setOnClickListener(errorCompleteListener);

        //播放时间
        totalTimeView =  (TextView) v.findViewById(R.id.time);
        currentTimeView = (TextView) v.findViewById(R.id.time_current);
        formatBuilder = new StringBuilder();
        // The formatter writes into formatBuilder, which formatTime clears before each use.
        formatter = new Formatter(formatBuilder, Locale.getDefault());
        
        // With no player control yet, getPlaybackInfo returns null and this refresh does nothing.
        updateProgress();
    }
    
    public final void showDefault() {
        show3(with_control_up_time_out);
    }
    
    /**
     * Show the controller view on screen.
     * Unless timeout is 0, it will be hidden after timeout milliseconds.
     */
    public final void show3(int timeout) {
        // 特定状态下控制条不自动消失
    	if (null != playerControl && (playerControl.isPreparing() || playerControl.isPaused() || playerControl.isCompleted())) {
     		// While the player is preparing, paused or completed, the overlay stays up because the
     		// timeout becomes Integer.MAX_VALUE.
     		timeout = Integer.MAX_VALUE;
     	}
    	
    	NewsLog.debug(COMTAG, "show time = " + timeout);
        // The overlay is attached only once; later calls just notify the listener and refresh the
        // progress and the hide timer.
        if (!showing && parentView != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                    Gravity.CENTER);
            parentView.addView(this, tlp);
            showing = true;
        }
        
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
        NewsLog.debug(COMTAG, "mPlayerCtrl.isPreparing() = " + (null != playerControl && playerControl.isPreparing()));
        if(null != playerControl && playerControl.isPreparing()) {
     		NewsLog.debug(COMTAG, "show() mPlayerCtrl.isPreparing() showLoadingImage();");
     		showLoadingImage2();
     	}
        
        // A progress refresh is queued on every call, whether or not the overlay was already
        // showing.
        handler.sendEmptyMessage(UPDATE_PROGRESS_MSG);
        Message msg = handler.obtainMessage(HIDE_CONTROLLER_MSG);
        // A zero timeout schedules no hide and leaves any hide already queued. Any other value
        // replaces the pending hide: 3000 hides the overlay in three seconds unless show3 is
        // called again.
        if (timeout != 0) {
            handler.removeMessages(HIDE_CONTROLLER_MSG);
            handler.sendMessageDelayed(msg, timeout);
        }
    }
    
    public final boolean isShowing() {
        return showing;
    }
    
    public final void hide() {
        // Only progress messages are cancelled, so a queued hide message stays queued. showing is
        // reset even when removal throws because the view was already detached.
        if (parentView != null) {
            try {
            	parentView.removeView(this);
                if (handler != null) {
                	handler.removeMessages(UPDATE_PROGRESS_MSG);
                }
                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false);
                }
            } catch (IllegalArgumentException ex) {
                NewsLog.warn("MediaController", "already removed");
            }
            showing = false;
        }
    }
   
    /**
     * 设置Activity
     * @param activity
     */
    public final void setActivity(Activity activity){
		if(this.seekBarContainer != null){
			this.seekBarContainer.setActivity(activity);
		}
	}
    
    final String formatTime(int mSecond) {
        // Truncates to whole seconds. For example, 3,725,000 ms is 3725 s, which gives 1:02:05;
        // 65,000 ms has no hours and gives 01:05.
        int secondsTotal = mSecond / 1000;
        int seconds = secondsTotal % 60;
        int minutes = (secondsTotal / 60) % 60;
        int hours = secondsTotal / 3600;
        
        // The Formatter appends to formatBuilder, so it is cleared first; otherwise the previous
        // text would stay in front of the new one.
        formatBuilder.setLength(0);
        return hours > 0
                ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : formatter.format("%02d:%02d", minutes, seconds).toString();
    }
    
    /**
     * Returns the displayed position in milliseconds, or 0 when no playback info is available.
     */
    final int updateProgress() {
        final PlaybackInfo playbackInfo = getPlaybackInfo();
        if (playbackInfo == null) {
            return 0;
        }

        int position = playbackInfo.position;
        int duration = playbackInfo.duration;

        NewsLog.debug(COMTAG, "set progress position = " + position
                + " duration = " + duration);

        // 更新进度条
        if (progressBar != null) {
            // A zero duration leaves the bar unchanged. Otherwise position 90,000 of 360,000 ms
            // gives 1000 * 90,000 / 360,000 = 250, and the long keeps 1000 * position from
            // overflowing int.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            // The buffer percentage (0 to 100) is scaled by 10 into the same 0–1000 range, so 40%
            // becomes 400.
            final int percent = playerControl.getBufferPercentage();
            progressBar.setSecondaryProgress(percent * 10);
        }

        // 更新播放时间
        if (totalTimeView != null) {
            totalTimeView.setText(formatTime(duration));
        }
        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }

        return position;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are never consumed here, so they pass to the views beneath the overlay.
        return false;
    }
    
    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show3(with_control_up_time_out);
        return false;
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Without a player control every key is consumed and ignored.
        if (playerControl == null) {
            return true;
        }
        
        boolean handled = true;
        
        int keyCode = event.getKeyCode();
        // Only the first ACTION_DOWN of a press counts, so holding a key toggles once and key-up
        // events do nothing.
        final boolean uniqueDown = event.getRepeatCount() == 0
                && event.getAction() == KeyEvent.ACTION_DOWN;
        
        switch (keyCode) {
        case KeyEvent.KEYCODE_HEADSETHOOK:
        case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
        case KeyEvent.KEYCODE_SPACE:
            if (uniqueDown) {
            	togglePauseResume();
            	show3(with_control_up_time_out);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            break;
        case KeyEvent.KEYCODE_MEDIA_PLAY:
            if (uniqueDown && !playerControl.isPlaying()) {
            	playerControl.start();
                show3(with_control_up_time_out);
            }
            break;
        case KeyEvent.KEYCODE_MEDIA_STOP:
        case KeyEvent.KEYCODE_MEDIA_PAUSE:
            if (uniqueDown && playerControl.isPlaying()) {
                playerControl.pause();
                show3(with_control_up_time_out);
            }
            break;
        case KeyEvent.KEYCODE_VOLUME_DOWN:
        case KeyEvent.KEYCODE_VOLUME_UP:
        case KeyEvent.KEYCODE_VOLUME_MUTE:
            // Volume keys go to normal dispatch without showing the overlay.
            handled = super.dispatchKeyEvent(event);
            break;
        case KeyEvent.KEYCODE_BACK:
        case KeyEvent.KEYCODE_MENU:
            // Back and menu hide the overlay and are consumed even when it was not showing.
            if (uniqueDown) {
                hide();
            }
            break;
        default:
            // Any other key shows the overlay and then continues normal dispatch.
            show3(with_control_up_time_out);
            handled = super.dispatchKeyEvent(event);
            break;
        }
        
        return handled;
    }
    
    private void updateFullscreenState() {
        if(null != rootView && null != fullscreenButton && null != playerControl && null != handler) {
            handler.sendEmptyMessage(1010);
        }
    }
    
    final void togglePauseResume() {
        if (playerControl != null) {
        	NewsLog.debug(COMTAG, "doPauseResume");
            // The choice depends only on isPlaying, so a player that is preparing or completed,
            // and so not playing, is sent start.
            if (playerControl.isPlaying()) {
                playerControl.pause();
            } else {
                playerControl.start();
            }
        }
    }
    
    public final void toggleFullscreen() {
        if (playerControl != null) {
        	NewsLog.info(COMTAG, "doToggleFullscreen");
        	// The local flag is flipped before the player control is told, and handleBackPressed
        	// reads it to decide whether back should leave full screen.
        	this.fullScreen = !fullScreen;
        	playerControl.setFullScreen(fullScreen);
            updateFullscreenState();
        }
    }
    
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (progressBar != null) {
        	progressBar.setEnabled(enabled);
        }
        
        super.setEnabled(enabled);
    }
    
    // keyListener::mSeekListener
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);
    
    // button::mPauseListener
    private OnClickListener pauseListener = new PauseClickListener(this);
    
    // button::mBackListener
    ImageButton backButton;
    /**
     * The back button toggles full screen rather than closing anything.
     */
    private OnClickListener backListener = new BackClickListener(this);
    
    // button::mFullscreenListener
    private OnClickListener fullscreenListener = new FullscreenClickListener(this);
	
    // button::mErrorNCompleteListener
    private OnClickListener errorCompleteListener = new ErrorCompleteClickListener(this);
    
    @SuppressLint("NewApi")
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
    	super.onInitializeAccessibilityEvent(event);
    	// Reports this class name to accessibility services in place of FrameLayout's.
    	event.setClassName(VideoController.class.getName());
    }
    
    @SuppressLint("NewApi")
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    	super.onInitializeAccessibilityNodeInfo(info);
    	info.setClassName(VideoController.class.getName());
    }
	
	//采用小图片实现方式
	final void showLoadingImage2(){
		NewsLog.debug(COMTAG, "showLoadingImage");
		pauseButton.setImageResource(R.drawable.news_ic_loading_white);
		pauseButton.setVisibility(View.VISIBLE);
		// Spins the pause button about its own center, one turn per second, until showPlayIcon or
		// showPauseIcon clears the animation. pauseButton is used here without a null check.
		Animation rotateAnimation = new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);   
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000); 
        pauseButton.startAnimation(rotateAnimation);
	}
	
	// 停止加载动画，显示播放图标
	final void showPlayIcon(){
		pauseButton.clearAnimation();
		pauseButton.setImageResource(R.drawable.news_begin_vedio);
	}
	
	// 停止加载动画，显示暂停图标
	final void showPauseIcon(){
		pauseButton.clearAnimation();
		pauseButton.setImageResource(R.drawable.news_pause_vedio);
	}
       
 	final PlaybackInfo getPlaybackInfo() {
        // Returns null while a drag is in progress, so updateProgress and SeekBarListener skip
        // their work.
        if (playerControl == null || seeking) {
            return null;
        }
        
        int position = playerControl.getCurrentPosition();
        int duration = playerControl.getDuration();
		NewsLog.debug(COMTAG, "read position = " + position + " duration = "
				+ duration);

		// A preparing or paused player is reported from the cache filled by the last other read,
		// so the values read just before pausing stay on screen.
		if (playerControl.isPreparing() || playerControl.isPaused()) {
			NewsLog.debug(COMTAG,
					"current state is preparing or pausing use cache position and duration");
			position = cachedPosition;
			duration = cachedDuration;
		} else {
			cachedPosition = position;
			cachedDuration = duration;
		}

		// Position is clamped to the duration: 10,500 against 10,000 shows 10,000.
		if (position > duration) {
			NewsLog.debug(COMTAG, "position > duration | use max duration");
			position = duration;
		}

		PlaybackInfo info = new PlaybackInfo();
		info.duration = duration;
		info.position = position;
        return info;
    }
    
    // ---------------------
    //  Parameter 
    // ---------------------
	
	private final static int with_control_up_time_out = 3000; // 控制条显示时长, 默认3000毫秒
    
	/** 是否全屏 */
	boolean fullScreen = false;
	
	/** 控制条标题 */
    TextView titleView;
    
    /** 视频链接  */
    String videoUrl;
	
	/** 控制条显示的视频标题 */
	String title;
	
	// ---------------------
	//  Player Callback
	// ---------------------
	
	/**
	 * 播放器回调实现
	 */
    private VideoPlayerListener playerCallback = new PlayerCallback(this);
    
}
