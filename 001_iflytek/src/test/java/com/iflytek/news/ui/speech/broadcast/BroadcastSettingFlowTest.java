/*
 * Drives the broadcast screen from Home into its settings screen, turns the background music off
 * and picks the 2.0X speed, then checks both choices in the stored settings and in a freshly built
 * settings screen. It reuses BroadcastFlowTest's server start and its open, openFromHome and
 * withText helpers, so both classes run against the same setup.
 */
package com.iflytek.news.ui.speech.broadcast;

import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.open;
import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.openFromHome;
import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.model.SpeechSpeed;
import com.iflytek.news.ui.settings.BackgroundMusicItemView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The broadcast screen's settings turn the background music off and change the speed; both are kept. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastSettingFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Delegates so this class gets the same server setup as BroadcastFlowTest.
        BroadcastFlowTest.startServer();
    }

    /**
     * Finds the switch by position: the BackgroundMusicItemView's first child is taken as the row,
     * and that row's second child as the switch image, so a change to that item's layout breaks
     * the casts or picks another view.
     */
    static ImageView musicSwitch(Activity settings) {
        ViewGroup item = (ViewGroup) UserSteps.find(settings.getWindow().getDecorView(), BackgroundMusicItemView.class, null);
        ViewGroup row = (ViewGroup) item.getChildAt(0);
        return (ImageView) row.getChildAt(1);
    }

    @Test
    public void musicOffAndSpeedPersist() throws Exception {
        BroadcastActivity screen = openFromHome();
        screen.findViewById(R.id.broadcast_setting_btn).performClick();
        Activity settings = open(screen);
        assertEquals(BroadcastSettingActivity.class, settings.getClass());

        ImageView music = musicSwitch(settings);
        // Compares the resource id the drawable was created from, read through the Robolectric
        // shadow, which tells the open and closed images apart.
        assertEquals(R.drawable.news_switch_open, shadowOf(music.getDrawable()).getCreatedFromResId());
        music.performClick();
        assertEquals(R.drawable.news_switch_close, shadowOf(music.getDrawable()).getCreatedFromResId());
        withText(settings.getWindow().getDecorView(), "2.0X").performClick();
        assertTrue(withText(settings.getWindow().getDecorView(), "2.0X").isSelected());
        assertFalse(withText(settings.getWindow().getDecorView(), "1.0X").isSelected());

        // kept: stored in the settings, shown again by a new settings screen
        assertFalse(SettingsManager.getInstance().getBoolean("SETTING_SPEECH_BACKGOUND", true));
        // Index 2 of SpeechSpeed is the constant the test expects after choosing 2.0X, so
        // reordering that enum changes what this checks.
        assertEquals(SpeechSpeed.values()[2], BroadcastProxy.getBroadcastSpeed());
        // A new activity built from scratch can show the closed switch and 2.0X only if it reads
        // them back from storage.
        Activity again = Robolectric.buildActivity(BroadcastSettingActivity.class).setup().get();
        assertEquals(R.drawable.news_switch_close, shadowOf(musicSwitch(again).getDrawable()).getCreatedFromResId());
        assertTrue(withText(again.getWindow().getDecorView(), "2.0X").isSelected());
    }
}
