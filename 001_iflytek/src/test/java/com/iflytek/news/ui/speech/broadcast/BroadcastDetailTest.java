/*
 * Checks two further ways into the broadcast screen, reusing BroadcastFlowTest's helpers and
 * server setup. Offline, a rebuilt screen shows its error text and hides the broadcast area. From
 * a broadcast link naming article 50006, the link handler starts the broadcast screen. After the
 * prompt, that screen shows the article's title and full text.
 */
package com.iflytek.news.ui.speech.broadcast;

import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.open;
import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.openFromHome;
import static com.iflytek.news.ui.speech.broadcast.BroadcastFlowTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.ProtocolHandleActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The broadcast's other entries: a detail's article is read from its detail (1005); offline, the screen says so. */
@RunWith(RobolectricTestRunner.class)
public class BroadcastDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Shares BroadcastFlowTest's start-up, which also makes the media player report a length
        // of 20,000 ms for any source.
        BroadcastFlowTest.startServer();
    }

    @Test
    public void withoutNetworkTheMessageShows() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        BroadcastActivity screen = openFromHome();
        // With no active network info set, the next screen built finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The screen from openFromHome was created while online, so it is built again from its own
        // intent for its start-up to meet the offline state.
        screen = (BroadcastActivity) Robolectric.buildActivity(BroadcastActivity.class, screen.getIntent()).setup().get();
        assertEquals(View.VISIBLE, screen.errorText.getVisibility());
        assertEquals("网络未连接", screen.errorText.getText().toString());
        assertEquals(View.INVISIBLE, screen.broadcastArea.getVisibility());
    }

    @Test
    public void aDetailIsReadFromItsArticle() throws Exception {
        Activity home = open(Robolectric.buildActivity(JumpActivity.class).setup().get());
        // Idling three seconds of main-looper time lets work Home posted within that span run
        // before the link is handled.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("dubao://broadcast?entry=detailweb&location=newsdetail&docId=50006"));
        Activity handler = Robolectric.buildActivity(ProtocolHandleActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Other activities may have been started first, so started intents are read until one
        // targets BroadcastActivity, or the queue yields null.
        while (started != null && !BroadcastActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
        final BroadcastActivity screen = (BroadcastActivity) Robolectric.buildActivity(BroadcastActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        // The screen shows the same prompt as in BroadcastFlowTest, and tapping continue lets
        // playback go on.
        BroadcastFlowTest.tapInDialog("继续播报");
        // waitFor polls up to 1500 rounds, each idling the main looper 20 ms and sleeping 10 ms,
        // then asserts the condition once more.
        waitFor(() -> "机器人走进课堂".equals(screen.titleView.getText().toString()));
        // the text shown and read is the article's text from its detail (1005), not the list's summary
        assertTrue(((TextView) screen.findViewById(R.id.content)).getText().toString().endsWith("\n\n机器人走进课堂。一所小学用机器人辅助数学课。"));
    }
}
