package com.iflytek.news.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.detail.NewsDetailVideoView;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.video.impl.VideoView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A video item of Home's 视频 channel (list template 4) plays in the list and its detail
 * through the VideoView and the player stand-in; the controller's own rules on a bare VideoView.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoPlaybackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * On mobile data the warning asks first (cancel plays nothing); on wifi a tap plays at once.
     * Playing: progress and seek bar move, full screen and back, pause and resume; the item's
     * detail goes on playing it, and at the end shows the cover, whose tap plays it again once the
     * warning (mobile data again) is answered.
     */
    @Test
    public void videoItemPlaysFromTheListOnIntoItsDetailAndAsksFirstOnMobileData() throws Exception {
        Home home = UserSteps.startHome();
        View root = home.getWindow().getDecorView();
        UserSteps.tap(root, "开始");
        UserSteps.tap(root, "视频");
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(root, TextView.class, "足球联赛精彩进球") != null));
        View item = UserSteps.find(root, TextView.class, "足球联赛精彩进球");
        while (item.findViewById(R.id.imgview_template_play_video) == null) {
            item = (View) item.getParent();
        }
        View play = item.findViewById(R.id.imgview_template_play_video);
        View content = item.findViewById(R.id.framelayout_video_content_part);
        VideoViewManager manager = VideoViewManager.getInstance(home);
        ConnectivityManager connectivity = home.getSystemService(ConnectivityManager.class);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();

        // Mobile data (Robolectric's network): the warning asks, and cancel plays nothing.
        play.performClick();
        UserSteps.tap(warning(), "取消");
        assertNull(manager.getCurrentVideo());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        int asked = ShadowDialog.getShownDialogs().size();
        play.performClick();
        assertEquals(asked, ShadowDialog.getShownDialogs().size());
        VideoView view = manager.getVideoView();
        assertTrue(UserSteps.waitUntil(() -> view.getDuration() > 0));
        assertSame(content, view.getParent());
        // The device's surface takes the video's size; playback starts with the controls up.
        shadowOf((SurfaceView) view.getChildAt(0)).getFakeSurfaceHolder().emitSurfaceChanged(0, 640, 360);
        assertTrue(UserSteps.waitUntil(() -> view.getCurrentPosition() > 1000));
        assertEquals("足球联赛精彩进球", ((TextView) view.findViewById(R.id.video_title)).getText().toString());
        SeekBar bar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        TextView replay = (TextView) view.findViewById(R.id.video_error_complete_btn);
        assertTrue(bar.getProgress() > 0);
        assertEquals("00:30", ((TextView) view.findViewById(R.id.time)).getText().toString());
        UserSteps.snap(root, "video_list_playing");

        // Full screen over Home, in landscape, and back into the item.
        view.findViewById(R.id.fullscreen).performClick();
        assertNotSame(content, view.getParent());
        assertTrue(view.isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        UserSteps.snap(root, "video_fullscreen");
        if (view.findViewById(R.id.video_back) == null) {
            view.performClick();
        }
        view.findViewById(R.id.video_back).performClick();
        assertTrue(UserSteps.waitUntil(() -> view.getParent() == content));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());

        // Pause holds the position; a second tap resumes.
        if (view.findViewById(R.id.pause) == null) {
            view.performClick();
        }
        view.findViewById(R.id.pause).performClick();
        Thread.sleep(200); // the player takes it on its own thread
        int at = view.getCurrentPosition();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(view.isPaused());
        assertEquals(at, view.getCurrentPosition());
        view.findViewById(R.id.pause).performClick();
        assertTrue(view.isPlaying());

        // The item's detail takes the playing video over.
        item.findViewById(R.id.news_template_news_info_layout).performClick();
        Activity detail = UserSteps.open(home);
        assertTrue(UserSteps.waitUntil(() -> view.isPlaying() && view.isShown()));
        assertSame(detail, ((View) view.getParent()).getContext());
        UserSteps.snap(detail.getWindow().getDecorView(), "video_detail");

        // The end: the controller's replay shows, the player goes and the cover is left.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertTrue(UserSteps.waitUntil(() -> replay.getVisibility() == View.VISIBLE));
        assertEquals(home.getString(R.string.news_video_replay), replay.getText().toString());
        assertNull(manager.getCurrentVideo());
        assertNull(view.getParent());
        View cover = UserSteps.find(detail.getWindow().getDecorView(), NewsDetailVideoView.class, null);
        UserSteps.snap(detail.getWindow().getDecorView(), "video_detail_done");

        // On mobile data again, a tap on the cover asks first, then plays it again.
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        cover.findViewById(R.id.imgview_template_play_video).performClick();
        UserSteps.tap(warning(), "继续播放");
        assertNotNull(manager.getCurrentVideo());
        assertTrue(UserSteps.waitUntil(() -> view.isPlaying() && view.isShown()));
    }

    /** The mobile-data warning now on screen. */
    private static View warning() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View shown = dialog.getWindow().getDecorView();
        assertNotNull(UserSteps.find(shown, TextView.class, "当前为数据网络，会消耗一定流量，是否继续播放？"));
        return shown;
    }

    /** Controller rules: auto-hide while playing, stays up while paused, seek bar seeks, error. */
    @Test
    @Config(application = android.app.Application.class)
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

        // Another video, opened as soon as this one stops, plays: the stop can't reach its player.
        // Five times, as the player's own thread takes the stop now sooner, now later.
        for (int i = 0; i < 5; i++) {
            view.stopPlay();
            view.setVideoUrl("http://video.example/v" + i + ".mp4");
            view.startPlay();
            waitFor(new Callable<Boolean>() {
                public Boolean call() { return view.getCurrentPosition() > 0; }
            });
        }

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
