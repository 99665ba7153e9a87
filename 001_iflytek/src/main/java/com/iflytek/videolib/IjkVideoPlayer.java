package com.iflytek.videolib;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.iflytek.common.player.AudioFocusController;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;

import java.util.concurrent.atomic.AtomicInteger;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnVideoSizeChangedListener;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer.OnMediaCodecSelectListener;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;

/**
 * 视频播放
 */
public final class IjkVideoPlayer extends AudioFocusController implements
		IVideoPlayer {
	/**
	 * All MSG_ codes are handled on the worker thread by IjkThreadHandler, in the order they were
	 * sent.
	 */
	private static final String TAG = "IjkVideoPlayer";
	private static final int MSG_START = 1;
	private static final int MSG_STOP = 2;
	private static final int MSG_PAUSE = 3;
	private static final int MSG_RELEASE = 4;
	private static final int MSG_PREPARE = 5;
	private static final int MSG_DISPLAY = 6;

	/**
	 * NOTICE_ codes are posted to the main looper so that every IVideoCallback method runs on the
	 * main thread.
	 */
	private static final int NOTICE_PREPARE = 1001;
	private static final int NOTICE_COMPLETE = 1002;
	private static final int NOTICE_ERROR = 1003;
	private static final int NOTICE_BUFFERCACHE = 1004;
	private static final int NOTICE_VIDEOSIZECHANGE = 1005;
	private static final int NOTICE_INFO = 1006;
	private static final int NOTICE_PAUSE = 1007;

	/**
	 * Carried in arg1 of MSG_PAUSE. Only PAUSE_BY_MEDIAFOCUS pauses are reported to the callback.
	 */
	private static final int PAUSE_BY_USER = 1;
	/**
	 * 暂停的原因是FOCUS
	 */
	private static final int PAUSE_BY_MEDIAFOCUS = 2;
	private boolean mLogging = false;

	/**
	 * 播放器
	 */
	private IMediaPlayer mIjkMediaPlayer;
	private IjkThreadHandler mThreadHandler;
	private HandlerThread mIjkThread;
	private Context mContext;
	IVideoCallback mCallback;
	AtomicInteger mCurrentBufferPercentage;
	NoticeHandler mNoticeHandler;

	/**
	 * A null context leaves mContext null. The application context is kept so the player does not
	 * hold an Activity.
	 */
	public IjkVideoPlayer(Context context) {
		super(context);
		if (context != null) {
			mContext = context.getApplicationContext();
		}
		mCurrentBufferPercentage = new AtomicInteger(0);
		mNoticeHandler = new NoticeHandler(Looper.getMainLooper());
		// Starts the worker thread here, so its looper exists before mThreadHandler is built on
		// it.
		mIjkThread = new HandlerThread(TAG);
		mIjkThread.setPriority(Thread.NORM_PRIORITY);
		mIjkThread.start();
		mThreadHandler = new IjkThreadHandler(mIjkThread.getLooper());
	}

	@Override
	protected final String getTag() {
		return TAG;
	}

	/**
	 * Sets mLogging, which only affects players created after this call.
	 */
	@Override
	public final void init(boolean logging, IVideoCallback callback) {
		mCallback = callback;
		mLogging = logging;
        IjkMediaPlayer.loadLibrariesOnce(null);
        IjkMediaPlayer.native_profileBegin("libijkplayer.so");
	}

	@Override
	public final void start() {
		if (mThreadHandler != null) {
			mThreadHandler.sendEmptyMessage(MSG_START);
		}
	}

	@Override
	public final void stop() {
		if (mThreadHandler != null) {
			mThreadHandler.sendEmptyMessage(MSG_STOP);
		}
	}

	@Override
	public final void pause() {
		if (mThreadHandler != null) {
			Message message = mThreadHandler.obtainMessage();
			message.what = MSG_PAUSE;
			message.arg1 = PAUSE_BY_USER;
			mThreadHandler.sendMessage(message);
		}
	}

	/**
	 * Queued on the worker thread after any stop sent before it, so that stop can't reach the new
	 * player. The result arrives later through the prepared or error listener.
	 */
	@Override
	public final void prepareAsync(String uri) {
		if (mThreadHandler != null) {
			mThreadHandler.obtainMessage(MSG_PREPARE, uri).sendToTarget();
		}

	}

	/**
	 * The getters read the player once, as the worker thread may release it and null the field
	 * meanwhile.
	 */
	@Override
	public final boolean isPlaying() {
		IMediaPlayer player = mIjkMediaPlayer;
		return player != null ? player.isPlaying() : false;
	}

	@Override
	public final void release() {
		if (mThreadHandler != null) {
			mThreadHandler.sendEmptyMessage(MSG_RELEASE);
		}
	}

	@Override
	public final long getCurrentPosition() {
		IMediaPlayer player = mIjkMediaPlayer;
		return player != null ? player.getCurrentPosition()
				: 0;
	}

	/**
	 * Returns 0 while no player exists, whatever value was last stored.
	 */
	@Override
	public final int getCurrentBufferPercent() {
		return mIjkMediaPlayer != null ? mCurrentBufferPercentage.get() : 0;
	}

	@Override
	public final long getDuration() {
		IMediaPlayer player = mIjkMediaPlayer;
		return player != null ? player.getDuration() : 0;
	}

	/**
	 * Called directly on the caller's thread, with no queued message.
	 */
	@Override
	public final void seekTo(int msec) {
		IMediaPlayer player = mIjkMediaPlayer;
		if (player != null) {
			player.seekTo(msec);
		}
	}

	/**
	 * Queued on the worker thread, so that it reaches the player of a prepare sent before it.
	 */
	@Override
	public final void setDisplay(SurfaceHolder holder) {
		if (mThreadHandler != null) {
			mThreadHandler.obtainMessage(MSG_DISPLAY, holder).sendToTarget();
		}
	}

	final void setDisplayImpl(SurfaceHolder holder) {
		if (mIjkMediaPlayer != null && holder != null) {
			mIjkMediaPlayer.setDisplay(holder);
		}

	}

	@Override
	public final int getSelectedTrack(int trackType) {
		IMediaPlayer player = mIjkMediaPlayer;
		return player != null
				&& player instanceof IjkMediaPlayer ? ((IjkMediaPlayer) player)
				.getSelectedTrack(trackType) : 0;
	}

	@Override
	public final ITrackInfo[] getTrackInfo() {
		IMediaPlayer player = mIjkMediaPlayer;
		return player != null ? player.getTrackInfo() : null;
	}

	/**
	 * 创建一个播放器
	 * 
	 * @param needLog
	 *            开启日志
	 */
	private IMediaPlayer createVideoPlayer(boolean needLog) {
		// Builds the player with options only. The data source and listeners are set by
		// prepareImpl.
		IjkMediaPlayer instance = new IjkMediaPlayer();
		if (needLog) {
			// Static call, so the log level is not tied to this instance.
			IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_DEBUG);
		}
		instance.setScreenOnWhilePlaying(true);
		instance.setOnMediaCodecSelectListener(mCodecSelectListener);
		// Hardware decoding through MediaCodec is enabled only from API 16, where that class first
		// exists.
		if (getOScode() >= 16) {
			instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
		} else {
			instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
		}
		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
				"mediacodec-auto-rotate", 0);
		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
				"overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
		// The player does not start by itself once prepared, so a caller must send start().
		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,
				"start-on-prepared", 0);

		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT,
				"http-detect-range-support", 0);

		instance.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC,
				"skip_loop_filter", 48);
		return instance;
	}

	private int getOScode() {
		return NetworkUtils.getSdkInt();
	}

	private void pauseByMediaFocus() {
		if (mThreadHandler != null) {
			Message message = mThreadHandler.obtainMessage();
			message.what = MSG_PAUSE;
			message.arg1 = PAUSE_BY_MEDIAFOCUS;
			mThreadHandler.sendMessage(message);
		}
	}

	/**
	 * 准备
	 * 
	 * @param uri
	 */
	private void prepareImpl(final String uri) {
		// A null or empty uri reports ERROR_PARAM and leaves the current player untouched.
		if (TextUtils.isEmpty(uri)) {
			NewsLog.debug(getTag(), "prepareAsync but uri is empty");
			if (mNoticeHandler != null) {
				Message message = mNoticeHandler.obtainMessage();
				message.what = NOTICE_ERROR;
				message.arg1 = VideoError.ERROR_PARAM;
				mNoticeHandler.sendMessage(message);
			}
			return;
		}
		try {
			requestFocus(mContext, AudioManager.STREAM_MUSIC,
					AudioManager.AUDIOFOCUS_GAIN);
			// Drops any previous player, so at most one instance is held at a time.
			releaseImpl();
			mIjkMediaPlayer = createVideoPlayer(mLogging);
			mIjkMediaPlayer.setOnPreparedListener(mPreparedListener);
			mIjkMediaPlayer
					.setOnVideoSizeChangedListener(mSizeChangedListener);
			mIjkMediaPlayer.setOnCompletionListener(mOnCompletionListener);
			mIjkMediaPlayer.setOnErrorListener(mOnErrorListener);
			mIjkMediaPlayer.setOnInfoListener(mOnInfoListener);
			mIjkMediaPlayer
					.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
			// The new source starts at 0 percent buffered.
			mCurrentBufferPercentage.getAndSet(0);
			if (getOScode() > 14) {
				mIjkMediaPlayer.setDataSource(mContext, Uri.parse(uri), null);
			} else {
				mIjkMediaPlayer.setDataSource(uri.toString());
			}
			// 设置音频模式
			mIjkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			// 保持屏幕
			mIjkMediaPlayer.setScreenOnWhilePlaying(true);
			mIjkMediaPlayer.prepareAsync();
		} catch (Exception e) {
			// Any failure while setting up reports ERROR_PREPARE on the main thread. The previous
			// player is already released by this point.
			NewsLog.error(getTag(), "", e);
			if (mNoticeHandler != null) {
				Message message = mNoticeHandler.obtainMessage();
				message.what = NOTICE_ERROR;
				message.arg1 = VideoError.ERROR_PREPARE;
				mNoticeHandler.sendMessage(message);
			}

		}
	}

	/**
	 * Requests audio focus even when no player exists.
	 */
	final void startImpl() {
		if (mIjkMediaPlayer != null) {
			mIjkMediaPlayer.start();
		}
		requestFocus(mContext, AudioManager.STREAM_MUSIC,
				AudioManager.AUDIOFOCUS_GAIN);
	}

	final void stopImpl() {
		if (mIjkMediaPlayer != null) {
			mIjkMediaPlayer.stop();
			// Released at once, so that a prepare queued after the stop keeps its new player.
			releaseImpl();
		}
	}

	final void releaseImpl() {
		if (mIjkMediaPlayer != null) {
			// Resets before release. Nulling the field afterwards makes the getters return 0 or
			// null.
			mIjkMediaPlayer.reset();
			mIjkMediaPlayer.release();
			mIjkMediaPlayer = null;
			mCurrentBufferPercentage.getAndSet(0);
			// Focus is abandoned only when a player actually existed.
			abandonFocus(mContext);
		}
	}

	final void pauseImpl(int cause) {
		if (mIjkMediaPlayer != null) {
			mIjkMediaPlayer.pause();
		}
		// Posts the notice even when there is no player, with a null obj.
		Message message = mNoticeHandler.obtainMessage();
		message.what = NOTICE_PAUSE;
		message.obj = mIjkMediaPlayer;
		message.arg1 = cause;
		mNoticeHandler.sendMessage(message);
	}

	@Override
	protected final void onFocusPause() {
		super.onFocusPause();
		NewsLog.debug(getTag(), "onFocusPause");
	}

	@Override
	protected final void onFocusStop() {
		super.onFocusStop();
		NewsLog.debug(getTag(), "onFocusStop");
	}

	OnPreparedListener mPreparedListener = new OnPreparedListener() {

		@Override
		public void onPrepared(IMediaPlayer mp) {
			NewsLog.debug(TAG, "onPrepared");
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_PREPARE;
			message.obj = mp;
			mNoticeHandler.sendMessage(message);

		}
	};

	OnCompletionListener mOnCompletionListener = new OnCompletionListener() {

		@Override
		public void onCompletion(IMediaPlayer mp) {
			NewsLog.debug(TAG, "onCompletion");
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_COMPLETE;
			message.obj = mp;
			mNoticeHandler.sendMessage(message);
		}
	};
	OnBufferingUpdateListener mOnBufferingUpdateListener = new OnBufferingUpdateListener() {

		@Override
		public void onBufferingUpdate(IMediaPlayer mp, int percent) {
			NewsLog.debug(TAG, "onBufferingUpdate percent = " + percent);
			// Written here and read from other threads through getCurrentBufferPercent, hence the
			// atomic.
			mCurrentBufferPercentage.getAndSet(percent);
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_BUFFERCACHE;
			message.obj = mp;
			message.arg1 = percent;
			mNoticeHandler.sendMessage(message);
		}
	};
	/**
	 * Errors from the player and from prepareImpl share NOTICE_ERROR. Both reach the callback with
	 * a null player.
	 */
	OnErrorListener mOnErrorListener = new OnErrorListener() {

		@Override
		public boolean onError(IMediaPlayer mp, int what, int extra) {
			NewsLog.debug(TAG, "onError what = " + what + " extra = " + extra);
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_ERROR;
			message.arg1 = what;
			mNoticeHandler.sendMessage(message);
			// Returning true marks the error as handled.
			return true;
		}
	};
	OnInfoListener mOnInfoListener = new OnInfoListener() {

		@Override
		public boolean onInfo(IMediaPlayer mp, int what, int extra) {
			NewsLog.debug(TAG, "onInfo what = " + what + " extra = " + extra);
			// No obj is set, so onInfo receives a null player.
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_INFO;
			message.arg1 = what;
			message.arg2 = extra;
			mNoticeHandler.sendMessage(message);
			return true;
		}
	};
	OnVideoSizeChangedListener mSizeChangedListener = new OnVideoSizeChangedListener() {

		@Override
		public void onVideoSizeChanged(IMediaPlayer mp, int width, int height,
				int sar_num, int sar_den) {
			NewsLog.debug(TAG, "onVideoSizeChanged width = " + width
					+ " height = " + height + " sarnum = " + sar_num
					+ " sar_den = " + sar_den);
			Message message = mNoticeHandler.obtainMessage();
			message.what = NOTICE_VIDEOSIZECHANGE;
			// Packs the values into one object, since a Message carries only two ints and one obj.
			VideoSizeInfo info = new VideoSizeInfo();
			info.mp = mp;
			info.width = width;
			info.height = height;
			info.sarDen = sar_den;
			info.sarNum = sar_num;
			message.obj = info;
			mNoticeHandler.sendMessage(message);
		}
	};
	OnMediaCodecSelectListener mCodecSelectListener = new OnMediaCodecSelectListener() {

		@Override
		public String onMediaCodecSelect(IMediaPlayer mp, String mimeType,
				int profile, int level) {
			NewsLog.debug(getTag(), "onMediaCodecSelect mimeType = " + mimeType
					+ " profile = " + profile + " level = " + level);
			// Only logs the request and returns null.
			return null;
		}
	};

	class VideoSizeInfo {
		public IMediaPlayer mp;
		public int width;
		public int height;
		public int sarNum;
		public int sarDen;
	}

	/**
	 * Runs on the main looper. If mCallback is null, events are dropped.
	 */
	class NoticeHandler extends Handler {
		NoticeHandler(Looper main) {
			super(main);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case NOTICE_PREPARE:
				NewsLog.debug(getTag(), "NOTICE_PREPARE");
				if (mCallback != null) {
					mCallback.onPrepared((IMediaPlayer) msg.obj);
				}
				break;
			case NOTICE_COMPLETE:
				NewsLog.debug(getTag(), "NOTICE_COMPLETE");
				if (mCallback != null) {
					mCallback.onCompleted((IMediaPlayer) msg.obj);
				}
				break;
			case NOTICE_ERROR:
				NewsLog.debug(getTag(), "NOTICE_ERROR");
				if (mCallback != null) {
					mCallback.onError(null, msg.arg1);
				}
				break;
			case NOTICE_BUFFERCACHE:
				NewsLog.debug(getTag(), "NOTICE_BUFFERCACHE");
				if (mCallback != null) {
					mCallback.onBufferCached((IMediaPlayer) msg.obj, msg.arg1);
				}
				break;
			case NOTICE_VIDEOSIZECHANGE:
				NewsLog.debug(getTag(), "NOTICE_VIDEOSIZECHANGE");
				if (msg.obj != null && msg.obj instanceof VideoSizeInfo) {
					VideoSizeInfo info = (VideoSizeInfo) msg.obj;
					if (mCallback != null) {
						mCallback.onVideoSizeChanged(info.mp, info.width,
								info.height, info.sarNum, info.sarDen);
					}
				}
				break;
			case NOTICE_INFO:
				NewsLog.debug(getTag(), "NOTICE_INFO");
				if (mCallback != null) {
					mCallback.onInfo((IMediaPlayer) msg.obj, msg.arg1, msg.arg2);
				}
				break;
			case NOTICE_PAUSE:
				NewsLog.debug(getTag(), "NOTICE_PAUSE");
				// User pauses are never forwarded. Only focus pauses call onPaused.
				if (msg.arg1 == PAUSE_BY_MEDIAFOCUS && mCallback != null) {
					mCallback.onPaused((IMediaPlayer) msg.obj);
				}
				break;
			default:
				break;
			}

		}
	}

	class IjkThreadHandler extends Handler {

		IjkThreadHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_START:
				NewsLog.debug(getTag(), "MSG_START");
				startImpl();
				break;
			case MSG_STOP:
				NewsLog.debug(getTag(), "MSG_STOP");
				stopImpl();
				break;
			case MSG_PAUSE:
				NewsLog.debug(getTag(), "MSG_PAUSE");
				pauseImpl(msg.arg1);
				break;
			case MSG_RELEASE:
				NewsLog.debug(getTag(), "MSG_RELEASE");
				releaseImpl();
				break;
			case MSG_PREPARE:
				NewsLog.debug(getTag(), "MSG_PREPARE");
				prepareImpl((String) msg.obj);
				break;
			case MSG_DISPLAY:
				NewsLog.debug(getTag(), "MSG_DISPLAY");
				setDisplayImpl((SurfaceHolder) msg.obj);
				break;
			default:
				break;
			}
		}
	}
}
