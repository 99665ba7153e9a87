/*
 * Stand-in for ijkplayer's IjkMediaPlayer, not the real library: a renderer that decodes and shows
 * nothing. It takes a data source and, from a clock on the main looper, reports prepared, the
 * video size, buffering, progress (getCurrentPosition) and completion through the listeners, as
 * a clip of DURATION_MS at WIDTH x HEIGHT would play. An empty data source reports an error.
 */
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaFormat;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat;

public final class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_DEBUG = 3;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    static final long DURATION_MS = 30000;
    static final int WIDTH = 640;
    static final int HEIGHT = 360;
    private static final long PREPARE_DELAY_MS = 100;
    private static final long TICK_MS = 500;

    public interface OnMediaCodecSelectListener {
        String onMediaCodecSelect(IMediaPlayer mp, String mimeType, int profile, int level);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> mOptions = new HashMap<String, Long>();
    private String mDataSource;
    private boolean mPrepared;
    private boolean mPlaying;
    private long mPosition;
    private long mStartedAt;
    private int mBuffered;
    private OnPreparedListener mPreparedListener;
    private OnCompletionListener mCompletionListener;
    private OnBufferingUpdateListener mBufferingListener;
    private OnVideoSizeChangedListener mSizeListener;
    private OnErrorListener mErrorListener;
    private OnInfoListener mInfoListener;
    private OnMediaCodecSelectListener mCodecSelectListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mBuffered < 100) {
                mBuffered = Math.min(100, mBuffered + 10);
                if (mBufferingListener != null) {
                    mBufferingListener.onBufferingUpdate(IjkMediaPlayer.this, mBuffered);
                }
            }
            if (mPlaying && getCurrentPosition() >= DURATION_MS) {
                mPosition = DURATION_MS;
                mPlaying = false;
                if (mCompletionListener != null) {
                    mCompletionListener.onCompletion(IjkMediaPlayer.this);
                }
            } else if (mPlaying || mBuffered < 100) {
                mHandler.postDelayed(this, TICK_MS);
            }
        }
    };

    /**
     * Loads nothing, and native_profileBegin and native_setLogLevel below do nothing either; the
     * library's versions load and set up its native code.
     */
    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_setLogLevel(int level) {
    }

    /**
     * The option is only stored and changes nothing here, unlike the library, where options
     * configure the native player.
     */
    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    public void setOnMediaCodecSelectListener(OnMediaCodecSelectListener listener) {
        mCodecSelectListener = listener;
    }

    /**
     * Fixed answer whatever the media: video track 0, and -1 (none selected) for every other track
     * type.
     */
    public int getSelectedTrack(int trackType) {
        return trackType == ITrackInfo.MEDIA_TRACK_TYPE_VIDEO ? 0 : -1;
    }

    /**
     * Ignores the holder, so nothing is drawn; the library renders the video onto this surface.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        setDataSource(uri == null ? null : uri.toString());
    }

    @Override
    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    @Override
    public void prepareAsync() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mDataSource)) {
                    if (mErrorListener != null) {
                        mErrorListener.onError(IjkMediaPlayer.this, 1, -1004);
                    }
                    return;
                }
                if (mCodecSelectListener != null) {
                    mCodecSelectListener.onMediaCodecSelect(IjkMediaPlayer.this, "video/avc", 100, 31);
                }
                mPrepared = true;
                if (mPreparedListener != null) {
                    mPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
                if (mSizeListener != null) {
                    mSizeListener.onVideoSizeChanged(IjkMediaPlayer.this, WIDTH, HEIGHT, 1, 1);
                }
                mHandler.post(mTick);
            }
        }, PREPARE_DELAY_MS);
    }

    @Override
    public void start() {
        if (!mPrepared || mPlaying) {
            return;
        }
        if (mPosition >= DURATION_MS) {
            mPosition = 0;
        }
        mPlaying = true;
        mStartedAt = SystemClock.uptimeMillis();
        if (mInfoListener != null) {
            mInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    @Override
    public void pause() {
        mPosition = getCurrentPosition();
        mPlaying = false;
    }

    @Override
    public void stop() {
        pause();
        mPrepared = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reset() {
        stop();
        mDataSource = null;
        mPosition = 0;
        mBuffered = 0;
    }

    /**
     * Only resets, so the object can be given a new source and prepared again; the library's
     * release frees the native player for good.
     */
    @Override
    public void release() {
        reset();
    }

    /**
     * Takes effect at once and is clamped to the clip's length, whereas the library seeks
     * asynchronously.
     */
    @Override
    public void seekTo(long msec) {
        mPosition = Math.max(0, Math.min(msec, DURATION_MS));
        mStartedAt = SystemClock.uptimeMillis();
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public long getCurrentPosition() {
        if (!mPlaying) {
            return mPosition;
        }
        return Math.min(DURATION_MS, mPosition + SystemClock.uptimeMillis() - mStartedAt);
    }

    @Override
    public long getDuration() {
        return mPrepared ? DURATION_MS : 0;
    }

    @Override
    public int getVideoWidth() {
        return mPrepared ? WIDTH : 0;
    }

    @Override
    public int getVideoHeight() {
        return mPrepared ? HEIGHT : 0;
    }

    /**
     * Always 1 here, as is the denominator, instead of the stream's real sample aspect ratio.
     */
    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setAudioStreamType(int streamType) {
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    /**
     * Describes one made-up video track with fixed texts instead of the stream's metadata.
     */
    @Override
    public ITrackInfo[] getTrackInfo() {
        if (!mPrepared) {
            return null;
        }
        Map<String, String> values = new HashMap<String, String>();
        values.put(IjkMediaFormat.KEY_IJK_CODEC_LONG_NAME_UI, "none (stand-in renderer)");
        values.put(IjkMediaFormat.KEY_IJK_RESOLUTION_UI, WIDTH + " x " + HEIGHT);
        values.put(IjkMediaFormat.KEY_IJK_BIT_RATE_UI, "0 kb/s");
        return new ITrackInfo[] {new Track(values)};
    }

    private static final class Track implements ITrackInfo {
        private final IjkMediaFormat mFormat;

        Track(Map<String, String> values) {
            mFormat = new IjkMediaFormat(values);
        }

        @Override
        public int getTrackType() {
            return MEDIA_TRACK_TYPE_VIDEO;
        }

        @Override
        public String getLanguage() {
            return "und";
        }

        @Override
        public IMediaFormat getFormat() {
            return mFormat;
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mBufferingListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mSizeListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mInfoListener = listener;
    }
}
