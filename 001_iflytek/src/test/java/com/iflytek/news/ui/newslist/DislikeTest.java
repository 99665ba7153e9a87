/*
 * Opens Home, dismisses the guide, and waits for the news list to show; then it taps an item's
 * dislike button and picks "不感兴趣" in the popup. It checks that the server saw a 1007 request and
 * that the confirmation toast appeared.
 */
package com.iflytek.news.ui.newslist;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.iflytek.news.R;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * An item's dislike menu reports it to the server (1007) and says so. (The list code has no
 * step that takes the item out; it stays until the next refresh.)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DislikeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void dislikeReportsTheItem() throws Exception {
        Activity home = NewsTabTest.startHome();
        NewsTabTest.waitFor(home, "开始");
        UserSteps.tap(home.getWindow().getDecorView(), "开始");
        NewsTabTest.waitFor(home, "科技公司发布年度报告");

        PrintStream out = System.out;
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        // Standard output is captured from this point so that the stub server's request log can be
        // searched for c=1007.
        System.setOut(new PrintStream(server, true));
        try {
            home.getWindow().getDecorView().findViewById(R.id.imgview_template_content_dislike).performClick();
            // The dislike menu is a popup window, so it is found through the application's shadow,
            // which holds the latest one shown.
            PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            UserSteps.snap(menu.getContentView(), "dislike-popup");
            UserSteps.tap(menu.getContentView(), "不感兴趣");
            // Waiting for a text that never appears runs the full bounded wait, about 40 rounds of
            // looper time and sleep, so the request can finish while output is still captured.
            NewsTabTest.waitFor(home, "never shown");
        } finally {
            // Output is restored even if a step throws, and the captured log is then printed so it
            // still appears in the test output.
            System.setOut(out);
        }
        System.out.print(server);
        assertTrue(server.toString().contains("c=1007"));
        assertEquals("将为您减少类似内容", ShadowToast.getTextOfLatestToast());
    }
}
