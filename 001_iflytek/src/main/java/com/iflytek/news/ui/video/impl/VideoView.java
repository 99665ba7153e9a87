/*
 * Wraps a shared player in a FrameLayout. A VideoSurfaceView fills the layout, an IjkVideoPlayer
 * draws into that surface, and a VideoController is wired both ways: it gets this view as its
 * PlayerControl, and its callback receives every state event. currentState holds where the player
 * is and targetState what was last asked for. start, pause and seekTo only record the request
 * while the player is not ready, and onSurfaceChanged carries it out once the surface matches the
 * video size. A finished video is announced on the video event bus.
 */
package com.iflytek.news.ui.video.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.video.VideoViewManager;
import com.iflytek.news.ui.video.controller.PlayerControl;
import com.iflytek.news.ui.video.controller.VideoController;
import com.iflytek.videolib.IVideoPlayer;
import com.iflytek.videolib.IjkVideoPlayer;

/**
 * The shared video view: a surface, the IjkVideoPlayer behind it and the VideoController over it.
 * States (see PlayerEventListener): 0 idle, 1 preparing or buffering, 2 prepared, 3 playing,
 * 4 paused, 5 completed, -1 error.
 */
public class VideoView extends FrameLayout implements PlayerControl, VideoSurfaceListener {

	private static final String TAG = "IflyVideoView";

	final VideoController controller;
	VideoPlayerListener stateListener;
	final CompletionListener completionListener = new CompletionListener();
	final IVideoPlayer mediaPlayer;
	final VideoMeasureHelper measureHelper;
	private final VideoSurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	int videoWidth;
	int videoHeight;
	int surfaceWidth;
	int surfaceHeight;
	int sarNum;
	int sarDen;
	/**
	 * Seek target in milliseconds, saved while the player is not ready; 0 means none is pending,
	 * so a deferred seek to 0 is the same as no seek.
	 */
	int seekWhenPrepared;
	int bufferPercentage;

	/**
	 * currentState is the player's actual state and targetState the last one requested (3 play, 4
	 * pause, 0 stop), both in the numbering of the class comment.
	 */
	private int currentState = 0;
	private int targetState = 0;
	String videoUrl;

	public VideoView(Context context) {
		super(context);
		measureHelper = new VideoMeasureHelper(this);
		surfaceView = new VideoSurfaceView(context);
		surfaceView.setSurfaceListener(this);
		addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, Gravity.CENTER));

		controller = new VideoController(context);
		controller.setParentView(this);
		controller.setPlayerControl(this);
		// The controller must exist first, because its callback becomes the listener for every
		// state change this view reports.
		stateListener = controller.getPlayerCallback();

		mediaPlayer = new IjkVideoPlayer(context);
		mediaPlayer.init(false, new PlayerEventListener(this, (byte) 0));

		// A tap shows or hides the controls.
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (controller.isShowing()) {
					controller.hide();
				} else {
					controller.showDefault();
				}
			}
		});
	}

	public final void setActivity(Activity activity) {
		controller.setActivity(activity);
	}

	public final void setTitleAndSize(String title, int width, int height) {
		controller.setTitle(title);
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
	}

	public final void setVideoUrl(String url) {
		this.videoUrl = url;
	}

	/**
	 * Resumes a paused or completed video, or opens the url when nothing is loaded.
	 */
	public final void startPlay() {
		// States 1, 2 and 3 fall through both branches, so a video that is already opening or
		// playing is left alone.
		if (currentState == 4 || currentState == 5) {
			start();
		} else if (currentState == 0 || currentState == -1) {
			openVideo();
		}
	}

	public final void pausePlay() {
		pause();
	}

	public final void stopPlay() {
		NewsLog.debug(TAG, "stopPlay");
		mediaPlayer.stop();
		// Resetting to 0 makes the next startPlay open the url again instead of resuming.
		currentState = 0;
		targetState = 0;
		seekWhenPrepared = 0;
		stateListener.onPlayFinish();
	}

	private void openVideo() {
		NewsLog.debug(TAG, "openVideo " + videoUrl);
		currentState = 1;
		targetState = 3;
		bufferPercentage = 0;
		// The listener gets an empty string rather than null when no url is set; the player still
		// receives the url unchanged.
		stateListener.onStartPrepared(TextUtils.isEmpty(videoUrl) ? "" : videoUrl);
		mediaPlayer.prepareAsync(videoUrl);
		// The display comes from whatever holder is current; if the surface is created later,
		// onSurfaceCreated sets it then.
		mediaPlayer.setDisplay(surfaceHolder);
	}

	private boolean isInPlaybackState() {
		// Idle (0) and error (-1) never count, and preparing (1) counts only once the player
		// reports a duration: state 1 with getDuration() 60000 passes, with 0 it does not.
		return currentState >= 2 || (currentState == 1 && getDuration() > 0);
	}

	// ---------------------
	//  PlayerControl
	// ---------------------

	@Override
	public final void start() {
		if (isInPlaybackState()) {
			// Only leaving pause reports a resume; starting from prepared or completed moves to 3
			// without a callback.
			boolean resume = currentState == 4;
			mediaPlayer.start();
			currentState = 3;
			if (resume) {
				stateListener.onPlayResume();
			}
		}
		// The target is set even when nothing could start, so onSurfaceChanged can start playback
		// once the video is prepared.
		targetState = 3;
	}

	@Override
	public final void pause() {
		// A second pause is skipped, so the listener hears onPlayPause only once.
		if (isInPlaybackState() && currentState != 4) {
			mediaPlayer.pause();
			currentState = 4;
			stateListener.onPlayPause();
		}
		// Target 4 also keeps onSurfaceChanged from starting a video that is still preparing.
		targetState = 4;
	}

	@Override
	public final void replay(String url) {
		// prepareAsync drops the previous player itself.
		videoUrl = url;
		// A new url starts from the beginning, so any pending seek is dropped.
		seekWhenPrepared = 0;
		openVideo();
	}

	@Override
	public final void seekTo(int msec) {
		// When the player is ready it seeks at once and clears the pending value; otherwise msec
		// is kept for onSurfaceChanged to apply before starting.
		if (isInPlaybackState()) {
			mediaPlayer.seekTo(msec);
			seekWhenPrepared = 0;
		} else {
			seekWhenPrepared = msec;
		}
	}

	@Override
	public final boolean isPlaying() {
		// State 1 counts as playing while the target is 3, so a video that is loading toward play
		// reads as playing, for example to the controller's progress loop.
		return (currentState == 3 || currentState == 1) && targetState == 3;
	}

	@Override
	public final boolean isPreparing() {
		return currentState == 1 || currentState == 2;
	}

	@Override
	public final boolean isPaused() {
		return currentState == 4;
	}

	@Override
	public final boolean isCompleted() {
		return currentState == 5;
	}

	@Override
	public final int getCurrentPosition() {
		return (int) mediaPlayer.getCurrentPosition();
	}

	@Override
	public final int getDuration() {
		return (int) mediaPlayer.getDuration();
	}

	@Override
	public final int getBufferPercentage() {
		return bufferPercentage;
	}

	@Override
	public final void setFullScreen(boolean fullScreen) {
		VideoViewManager.getInstance(getContext()).setFullScreen(fullScreen);
	}

	// ---------------------
	//  Surface
	// ---------------------

	@Override
	public final void onSurfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		// A player opened before the surface existed is given the display here.
		mediaPlayer.setDisplay(holder);
		stateListener.onSurfaceCreated();
	}

	@Override
	public final void onSurfaceDestroyed() {
		surfaceHolder = null;
	}

	/**
	 * Once the surface has the video's size, a start requested before it is carried out.
	 */
	@Override
	public final void onSurfaceChanged(int format, int width, int height) {
		surfaceWidth = width;
		surfaceHeight = height;
		// Playback starts only when play was requested, the video is prepared and the surface now
		// has the video's size; for example, a 1280x720 video starts on a 1280x720 change but not
		// on an earlier 640x360 one.
		if (targetState == 3 && currentState == 2 && videoWidth == width && videoHeight == height) {
			// Seeking before start makes playback begin at the saved position.
			if (seekWhenPrepared != 0) {
				seekTo(seekWhenPrepared);
			}
			start();
			controller.showDefault();
		}
	}

	static void updateVideoLayout(VideoView view) {
		view.surfaceView.setVideoSize(view.videoWidth, view.videoHeight);
		view.surfaceView.setSampleAspectRatio(view.sarNum, view.sarDen);
	}

	final void setCurrentState(int state) {
		currentState = state;
	}

	final int getCurrentState() {
		return currentState;
	}

	final void setTargetState(int state) {
		targetState = state;
	}

	final int getTargetState() {
		return targetState;
	}

	/**
	 * Reports a finished video on the video bus, where VideoViewManager handles it.
	 */
	static final class CompletionListener {
		final void onCompletion() {
			EventBuses.getBus(BusChannel.VIDEO).post(new EmptyStub());
		}
	}
}
