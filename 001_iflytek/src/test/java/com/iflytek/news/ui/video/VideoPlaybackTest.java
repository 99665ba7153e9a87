package com.iflytek.news.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.video.impl.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Job 14: a video item plays through VideoViewManager, VideoView and the player stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class VideoPlaybackTest {

    @Test
    public void playsShowsProgressPausesResumesAndOffersReplay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NetworkUtils.init(activity.getApplicationContext());
        NewsInfo info = new NewsInfo();
        info.setNewsId("v1");
        info.setNewsTitle("Clip");
        NewsMediaInfo media = new NewsMediaInfo();
        media.setMediaUrl("http://video.example/v1.mp4");
        info.setMediaInfo(media);

        VideoViewManager manager = VideoViewManager.getInstance(activity);
        assertTrue(manager.startVideo2(activity, info));
        final VideoView view = manager.getVideoView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);

        // Prepared by the stand-in; the surface then takes the video's size and playback starts.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return view.getDuration() > 0; }
        });
        SurfaceView surface = (SurfaceView) view.getChildAt(0);
        shadowOf(surface).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return view.getCurrentPosition() > 0; }
        });
        assertTrue(manager.isVideoPlaying());
        assertEquals("Clip", ((TextView) view.findViewById(R.id.video_title)).getText().toString());

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        SeekBar bar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        assertTrue(bar.getProgress() > 0);
        assertEquals("00:30", ((TextView) view.findViewById(R.id.time)).getText().toString());

        // Pause and resume through the controller's button.
        View pause = view.findViewById(R.id.pause);
        final TextView replay = (TextView) view.findViewById(R.id.video_error_complete_btn);
        pause.performClick();
        assertTrue(view.isPaused());
        assertFalse(manager.isVideoPlaying());
        pause.performClick();
        assertTrue(view.isPlaying());

        // Completion: the replay button shows and the manager lets the item go.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return replay.getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(replay.isShown());
        assertEquals(activity.getString(R.string.news_video_replay), replay.getText().toString());
        assertNull(manager.getCurrentVideo());

        replay.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, replay.getVisibility());
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return view.isPlaying() && view.getDuration() > 0; }
        });
    }

    /** Controller rules: auto-hide while playing, stays up while paused, seek bar seeks, error. */
    @Test
    public void controllerHidesWhilePlayingStaysWhilePausedSeeksAndReportsErrors() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final VideoView view = new VideoView(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        view.setVideoUrl("http://video.example/v2.mp4");
        view.startPlay();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return view.getDuration() > 0; }
        });
        final SeekBar bar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        final TextView error = (TextView) view.findViewById(R.id.video_error_complete_btn);
        View controls = (View) error.getParent();
        shadowOf((SurfaceView) view.getChildAt(0)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return view.getCurrentPosition() > 0; }
        });

        view.performClick();
        assertFalse(controls.isShown());
        view.performClick();
        assertTrue(controls.isShown());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(controls.isShown());

        view.pause();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(controls.isShown());

        bar.setProgress(500);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(15000, view.getCurrentPosition(), 100);
        assertEquals("00:15", ((TextView) view.findViewById(R.id.time_current)).getText().toString());

        // A missing url ends in the error state with a retry button.
        view.stopPlay();
        view.setVideoUrl(null);
        view.startPlay();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return error.getVisibility() == View.VISIBLE; }
        });
        assertEquals(activity.getString(R.string.news_video_play_error), error.getText().toString());
        assertFalse(view.isPlaying());
    }

    /** The player works on its own thread; the main looper runs what it posts back. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        throw new AssertionError("condition not reached");
    }
}
