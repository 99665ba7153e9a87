/*
 * Drives the singleton skin manager through a day, night and day cycle, and through two failing
 * loads, checking a screen's skinned text colour and window background. Each SkinnedActivity
 * builds a skin controller keyed to activity_bg_color for its window and registers its title's
 * textColor through SkinHelper. It also re-applies the current skin in onResume. Load results
 * arrive through the SkinObserver. The test idles the main looper after loads and restores before
 * asserting, so anything queued there has run. setUp restores the default skin first because the
 * manager instance is shared by every test.
 */
package com.iflytek.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.news.R;
import com.iflytek.news.ui.nightmode.NightModeFiles;
import com.iflytek.skin.manager.SkinController;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.SkinObserver;
import com.iflytek.skin.manager.impl.SkinControllerBuilder;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Night mode: the skin package the app ships as the asset nightMode.skin is copied and loaded by
 * the skin manager, and a screen's skinned views and window take its colours; back to the default
 * skin restores the day colours. A missing or unreadable skin file is reported as a failure.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NightModeSkinTest {
    /**
     * These are expected ARGB values read from the named resources; changing either resource set
     * means changing these constants.
     */
    private static final int DAY_TEXT = 0xff515151;   // app gray_51
    private static final int NIGHT_TEXT = 0xff878787; // skin gray_51
    private static final int NIGHT_WINDOW = 0xff222222; // skin activity_bg_color

    /** A screen wired to the skin manager as BaseActivity wires it. */
    public static class SkinnedActivity extends Activity {
        SkinController controller;
        TextView title;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The skin id names the colour the window background is expected to take, which
            // NIGHT_WINDOW checks after the night load.
            controller = new SkinControllerBuilder().setEnabled(true)
                    .setSkinId(R.color.activity_bg_color).build();
            controller.attachActivity(this);
            title = new TextView(this);
            // The title's textColor is tied to gray_51, so it reads DAY_TEXT under the default
            // skin and NIGHT_TEXT under the night package.
            SkinHelper.create(title).addAttr("textColor", R.color.gray_51).apply(false);
            setContentView(title);
        }

        @Override
        protected void onResume() {
            super.onResume();
            // Applying on resume is what lets a screen created after the night load take the skin;
            // the check on the later activity depends on it.
            controller.apply();
        }
    }

    /**
     * Records the observer calls the tests check: the name passed to onSkinChangedTo, and whether
     * onSkinChanged was called, which the failing-load test reads as failure.
     */
    static class Result implements SkinObserver {
        String appliedSkin;
        boolean failed;

        @Override
        public void onSkinChanged() {
            failed = true;
        }

        @Override
        public void onSkinChangedTo(String skinName) {
            appliedSkin = skinName;
        }
    }

    private Application app;
    private SkinManagerImpl manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The manager is a process-wide singleton given the application context; restoring
        // "default" undoes a night skin a previous test may have left.
        manager = SkinManagerImpl.getInstance();
        manager.setContext(app);
        manager.restoreDefaultSkin("default", new Result());
    }

    @Test
    public void nightSkinRecoloursTheScreenAndDayRestoresIt() {
        SkinnedActivity activity = Robolectric.buildActivity(SkinnedActivity.class).setup().get();
        assertEquals(DAY_TEXT, activity.title.getCurrentTextColor());

        String skinPath = NightModeFiles.getNightModeSkinPath(app);
        // The packaged asset is copied to the path the app uses for night mode; a false return
        // fails the test before any load is tried.
        assertTrue(AppFileUtils.copyAsset(app, "nightMode.skin", skinPath));
        Result night = new Result();
        manager.loadSkin(skinPath, night);
        // Idling lets work the load queued on the main looper finish, so the observer and the
        // views are checked after it.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(skinPath, night.appliedSkin);
        assertEquals(NIGHT_TEXT, activity.title.getCurrentTextColor());
        // The decor view's background is expected to be a ColorDrawable holding the skin's
        // activity_bg_color.
        assertEquals(NIGHT_WINDOW, ((ColorDrawable) activity.getWindow().getDecorView().getBackground()).getColor());

        // A screen opened while night is on takes the skin when it first shows.
        SkinnedActivity later = Robolectric.buildActivity(SkinnedActivity.class).setup().get();
        assertEquals(NIGHT_TEXT, later.title.getCurrentTextColor());

        Result day = new Result();
        // Restoring under the name "default" is reported back with that same name through
        // onSkinChangedTo.
        manager.restoreDefaultSkin("default", day);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("default", day.appliedSkin);
        assertEquals(DAY_TEXT, activity.title.getCurrentTextColor());
    }

    @Test
    public void missingOrUnreadableSkinFileFailsAndKeepsTheDayLook() throws Exception {
        SkinnedActivity activity = Robolectric.buildActivity(SkinnedActivity.class).setup().get();

        Result missing = new Result();
        // Two failing loads are made: a path with no file, then a file of plain text that is not a
        // skin package. A single idle covers both.
        manager.loadSkin(new File(app.getCacheDir(), "absent.skin").getPath(), missing);
        File broken = new File(app.getCacheDir(), "broken.skin");
        FileOutputStream out = new FileOutputStream(broken);
        out.write("not a skin package".getBytes("UTF-8"));
        out.close();
        Result unreadable = new Result();
        manager.loadSkin(broken.getPath(), unreadable);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(missing.failed);
        assertTrue(unreadable.failed);
        // After both failures, the manager is expected to still report the default skin, and the
        // title keeps its day colour.
        assertTrue(manager.getResources().isDefaultSkin());
        assertEquals(DAY_TEXT, activity.title.getCurrentTextColor());
    }
}
