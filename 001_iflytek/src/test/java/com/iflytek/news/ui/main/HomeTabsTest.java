package com.iflytek.news.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The bottom tabs switch the pages, the broadcast button opens the broadcast, and back exits only
 * when pressed twice within the interval; once, it shows the hint.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class HomeTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void tabsSwitchBroadcastOpensAndBackTwiceExits() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        // Until the server's articles show, its replies are still to be handled; one handled
        // between the two back presses below could outlast the 2 s between them.
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(home.getWindow().getDecorView(), TextView.class, "科技公司发布年度报告") != null));
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_view_pager);
        int[] items = {R.id.home_menu_item, R.id.subscribe_menu_item, R.id.search_menu_item, R.id.setting_menu_item};
        for (int i = items.length - 1; i >= 0; i--) {
            home.findViewById(items[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(home.findViewById(items[i]).isSelected());
        }
        home.findViewById(R.id.broadcast_menu_item).performClick();
        assertEquals(BroadcastActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The pages that the tab switches left to build are built now, not between the presses.
        ShadowLooper.idleMainLooper();

        pressBack(home);
        ShadowLooper.idleMainLooper();
        assertFalse(home.isFinishing());
        assertEquals("再按一次退出新闻", ShadowToast.getTextOfLatestToast());
        pressBack(home);
        assertTrue(home.isFinishing());
    }

    private static void pressBack(Home home) {
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
