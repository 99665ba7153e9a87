/*
 * Launches JumpActivity twice and counts the install-shortcut broadcasts the application has sent
 * so far. The broadcast list keeps everything across both launches, so a count still at 1 after
 * the second launch shows the request is made only once.
 */
package com.iflytek.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.iflytek.news.R;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher asks the home screen for its shortcut on the first start only, and opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Counts each install-shortcut broadcast recorded so far, checking each one's shortcut name
     * along the way.
     */
    private static int shortcutRequests() {
        int count = 0;
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                // the shortcut carries the app's name
                assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                        intent.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
                count++;
            }
        }
        return count;
    }

    @Test
    public void asksForTheShortcutOnlyOnceAndOpensHome() {
        JumpActivity first = Robolectric.setupActivity(JumpActivity.class);
        // The first launch starts Home and finishes itself.
        assertEquals(Home.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());
        assertEquals(1, shortcutRequests());

        Robolectric.setupActivity(JumpActivity.class);
        assertEquals(1, shortcutRequests());
    }
}
