/*
 * Starts the app through JumpActivity, builds whatever activity it launches as home, opens the
 * settings tab and finds the night mode row and its switch icon. toggle() clicks the switch and
 * waits while NightModeManager reports a switch in progress; then the window colours of home and
 * of screens opened afterwards are read through window(). In night mode an article's comment box
 * is drawn into one pixel to compare it with its text colour, and the manager singleton is rebuilt
 * through reflection to show the choice is stored. Switching back restores the day colour, and
 * destroying home is checked to drop one skin callback, counted by listeners().
 */
package com.iflytek.news.ui.nightmode;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.CommonSetActivity;
import com.iflytek.news.ui.settings.CommonSettingItemView;
import com.iflytek.news.ui.settings.NightModeSettingView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The settings tab's night mode switch loads the night skin (copied from the asset
 * nightMode.skin); Home and the screens opened later take its colours; off brings the day look
 * back; the choice is kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class NightModeFlowTest {
    /**
     * Opaque ARGB colour of the day window background, compared with what window() returns.
     */
    private static final int DAY_WINDOW = 0xfff5f5f5;
    private static final int NIGHT_WINDOW = 0xff222222; // the skin's activity_bg_color

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Returns the colour of the decor background when it is a ColorDrawable and 0 otherwise; 0
     * matches neither opaque constant, so any other kind of background fails the colour asserts.
     */
    static int window(Activity activity) {
        Drawable background = activity.getWindow().getDecorView().getBackground();
        return background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }

    @Test
    public void settingsSwitchTurnsNightOnAndOff() throws Exception {
        Activity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        Intent next = shadowOf(jump).getNextStartedActivity();
        // The class is loaded from the intent's component, so the test follows whichever activity
        // JumpActivity starts; the controller is kept so home can be destroyed at the end.
        ActivityController<? extends Activity> homeController = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        Activity home = homeController.get();
        // Advances the main looper's clock by three seconds, running the tasks posted for that
        // span before the first tap.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        UserSteps.tap(home.getWindow().getDecorView(), "开始");
        home.findViewById(R.id.setting_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        View item = UserSteps.find(home.getWindow().getDecorView(), NightModeSettingView.class, null);
        assertNotNull(item);
        assertEquals(DAY_WINDOW, window(home));
        ImageView switchIcon = (ImageView) UserSteps.find(item, ImageView.class, null);
        // getCreatedFromResId tells which drawable resource the icon shows: the closed switch
        // while day mode is on.
        assertEquals(R.drawable.news_switch_close, shadowOf(switchIcon.getDrawable()).getCreatedFromResId());

        toggle(switchIcon);
        assertEquals(NIGHT_WINDOW, window(home));
        assertEquals(R.drawable.news_switch_open, shadowOf(switchIcon.getDrawable()).getCreatedFromResId());
        // a screen opened now shows the night look
        UserSteps.find(home.getWindow().getDecorView(), CommonSettingItemView.class, null).performClick();
        Intent common = shadowOf(home).getNextStartedActivity();
        // Built after the switch, so this screen is created while night mode is already on.
        Activity later = Robolectric.buildActivity(CommonSetActivity.class, common).setup().get();
        assertEquals(NIGHT_WINDOW, window(later));
        UserSteps.snap(home.getWindow().getDecorView(), "night");
        // an article's 写评论 box is dark under its grey text
        Activity article = UserSteps.openArticle((Home) home, "50001");
        TextView box = (TextView) article.findViewById(R.id.comment_text_btn);
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // A fresh drawable from the constant state is given 1x1 bounds, so the box's own
        // background keeps its bounds.
        Drawable boxBackground = box.getBackground().getConstantState().newDrawable();
        boxBackground.setBounds(0, 0, 1, 1);
        boxBackground.draw(new Canvas(pixel));
        // The text's red channel must be more than 80 (of 255) above the box's, i.e. light text
        // over a dark box.
        assertTrue(Color.red(box.getCurrentTextColor()) - Color.red(pixel.getPixel(0, 0)) > 80);
        UserSteps.snap(article.getWindow().getDecorView(), "night-article");
        // the choice is kept: the manager of the next start comes up in night mode
        Field instance = NightModeManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        NightModeManager running = NightModeManager.getInstance();
        // With the static cleared, getInstance builds a new manager, which can only know night
        // mode from what was stored.
        instance.set(null, null);
        assertFalse(NightModeManager.getInstance().isDayMode());
        // Puts the running manager back, since Home's views and the next toggle go through it.
        instance.set(null, running);

        toggle(switchIcon);
        assertEquals(DAY_WINDOW, window(home));
        // later was open before this switch, so it changes colour without being rebuilt.
        assertEquals(DAY_WINDOW, window(later));

        // once Home is gone, the app-wide manager no longer holds its switch row
        int listening = listeners();
        homeController.destroy();
        assertEquals(listening - 1, listeners());
    }

    /**
     * The lambda's return, ++count[0] < 0, stays false for any count reached here; the count
     * records how often addSkinCallback invoked it, which the test reads as the number of
     * registered listeners.
     */
    private static int listeners() {
        final int[] count = {0};
        NightModeManager.getInstance().addSkinCallback(listener -> ++count[0] < 0);
        return count[0];
    }

    /**
     * Polls at most 250 rounds of 20 ms, about five seconds of real time, idling the looper each
     * round so that posted work can run; the last idle runs what was posted as the switch ended.
     * If switching still runs after the limit, the method returns anyway and the asserts that
     * follow decide.
     */
    private static void toggle(ImageView switchIcon) throws Exception {
        switchIcon.performClick();
        for (int i = 0; i < 250 && NightModeManager.getInstance().isSwitching(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
    }
}
