/*
 * Checks that BroadcastHelper's speed and speaker choices survive a rebuild of the helper, and
 * that its background music alternates between two tracks. restart() clears the helper's static
 * instance so the next getInstance() builds a new one from the stored settings. That is why
 * SettingsManager is initialised before the first restart.
 */
package com.iflytek.news.business.broadcast;

import static org.junit.Assert.assertEquals;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.R;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.news.business.tts.model.SpeechSpeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The broadcast settings: speed and speaker outlive the app; the background music takes turns. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BroadcastSettingsTest {

    /** A new process: the helper is built again from what was saved. */
    private static BroadcastHelper restart() throws Exception {
        // The static field is set to null, with a null receiver because it is static. Without
        // this, getInstance() would return the same object, and the assertions would say nothing
        // about what was saved.
        Field instance = BroadcastHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        return BroadcastHelper.getInstance();
    }

    @Test
    public void speedAndSpeakerPersist() throws Exception {
        SettingsManager.initialize(RuntimeEnvironment.getApplication());
        BroadcastHelper helper = restart();
        assertEquals(SpeechSpeed.normal, helper.getSpeed());
        assertEquals("humanfirst", helper.getRole().getRoleName());
        Speaker cantonese = helper.getRoles().get(2);
        helper.setSpeed(SpeechSpeed.fast);
        helper.setRole(cantonese);

        BroadcastHelper restarted = restart();
        assertEquals(SpeechSpeed.fast, restarted.getSpeed());
        assertEquals(cantonese.getRoleName(), restarted.getRole().getRoleName());
    }

    @Test
    public void backgroundMusicTakesTurnsAndRepeatsOnSpeedChange() {
        // The first call may return either track, depending on earlier calls in the same process.
        // The second call must return the other one, for example recommend1 and then recommend2.
        int first = BroadcastHelper.getBackgroundAudioResource(ControlAction.CLICK_BROADCAST_BTN);
        int second = BroadcastHelper.getBackgroundAudioResource(ControlAction.CILCK_NEWS_ITEM);
        assertEquals(first == R.raw.recommend1 ? R.raw.recommend2 : R.raw.recommend1, second);
        // ADJUST_SPEED repeats the current track instead of moving on, so the next
        // CLICK_BROADCAST_BTN gives the first track again.
        assertEquals(second, BroadcastHelper.getBackgroundAudioResource(ControlAction.ADJUST_SPEED));
        assertEquals(first, BroadcastHelper.getBackgroundAudioResource(ControlAction.CLICK_BROADCAST_BTN));
    }
}
