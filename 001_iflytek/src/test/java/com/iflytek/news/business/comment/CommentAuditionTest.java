/*
 * Drives CommentAuditionHelper through a SpeechCommentAuditionView and through direct play and
 * stop calls. Each VoiceEvent the listener receives is recorded as its class name plus voice path.
 * ShadowMediaPlayer is given a media entry only for FIRST and SECOND, so BROKEN has none and its
 * playback fails. waitFor polls the helper's state while it runs the main looper and moves its
 * clock forward, which lets preparation and completion happen. The three phases share the helper
 * and the events list, which is cleared between them.
 */
package com.iflytek.news.business.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.iflytek.news.R;
import com.iflytek.news.ui.comment.SpeechCommentAuditionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The playback of a voice comment: a tap on a comment's audition view plays its voice through
 * CommentAuditionHelper and AudioPlayer; the voice goes PREPARING (the view spins), then PLAYING
 * once the player is prepared (the speaker animates), then IDLE when it ends (the idle icon); a
 * second voice interrupts the first, stop interrupts the second, and a voice the player can't open
 * ends in an error, each state change announced to the listeners.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentAuditionTest {

    static final String FIRST = "http://voice.example/comment/70001.amr";
    static final String SECOND = "http://voice.example/comment/70002.amr";
    /**
     * BROKEN gets no MediaInfo below, and that is what makes the player fail on it.
     */
    static final String BROKEN = "http://voice.example/comment/none.amr";

    final List<String> events = new ArrayList<String>();

    /**
     * Records each event as its simple class name and path, so a whole sequence can be compared as
     * one string.
     */
    final AuditionListener listener = new AuditionListener() {
        @Override
        public void onAuditionEvent(VoiceEvent event) {
            events.add(event.getClass().getSimpleName() + " " + event.voicePath);
        }
    };

    @Test
    public void voiceCommentStatesFollowThePlayer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String url : new String[] {FIRST, SECOND}) {
            // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay, so playback
            // completes once the looper clock passes one second.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.parse(url)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        final CommentAuditionHelper helper = CommentAuditionHelper.getInstance();
        // The listener is never removed from the shared helper, so it hears all three phases.
        helper.addListener(listener);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeechCommentAuditionView view = new SpeechCommentAuditionView(activity, null);
        view.setAltSourceKey(FIRST);
        ImageView speaker = (ImageView) view.findViewById(R.id.speaker_img);

        view.performClick();
        assertEquals(PlaybackState.PREPARING, helper.getState());
        // While the state is PREPARING, the speaker image carries a view animation.
        assertNotNull(speaker.getAnimation());
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return helper.getState() == PlaybackState.PLAYING; }
        });
        assertTrue(((AnimationDrawable) speaker.getDrawable()).isRunning());
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return helper.getState() == PlaybackState.IDLE; }
        });
        assertNull(helper.getVoicePath());
        assertFalse(speaker.getDrawable() instanceof AnimationDrawable);
        assertEquals("[PlaybackPreparingEvent " + FIRST + ", PlaybackStartedEvent " + FIRST
                + ", PlaybackCompletedEvent " + FIRST + "]", events.toString());

        events.clear();
        helper.play(context, FIRST);
        // Playing SECOND while FIRST is still preparing interrupts FIRST at once, so the
        // assertions below need no waiting.
        helper.play(context, SECOND);
        assertEquals(SECOND, helper.getVoicePath());
        helper.stop();
        assertEquals(PlaybackState.IDLE, helper.getState());
        assertEquals("[PlaybackPreparingEvent " + FIRST + ", PlaybackInterruptedEvent " + FIRST
                + ", PlaybackPreparingEvent " + SECOND + ", PlaybackInterruptedEvent " + SECOND + "]", events.toString());

        events.clear();
        view.setAltSourceKey(BROKEN);
        view.performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return helper.getState() == PlaybackState.IDLE; }
        });
        // Only the last event is compared: the error must be the final announcement for BROKEN.
        assertEquals("PlaybackErrorEvent " + BROKEN, events.get(events.size() - 1));
        assertNull(helper.getVoicePath());
        // the view stops animating: no spinner, the idle icon
        assertNull(speaker.getAnimation());
        assertFalse(speaker.getDrawable() instanceof AnimationDrawable);
    }

    /**
     * Runs up to 400 rounds. Each round runs pending main-looper tasks, checks the condition,
     * sleeps 10 ms of real time, then moves the looper clock forward 100 ms, which allows about 40
     * s of looper time before it fails.
     */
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
