/*
 * Tests the mobile-data prompt before video playback in the news detail. The shadow connectivity
 * manager reports a connected mobile network, and article 50003 is fetched and started in the list
 * player before its detail opens. The detail asks at once: cancel leaves no video container and
 * MainState not ready. A second checkNetAndPlayVideo asks again, and continue creates the
 * container. A third call shows no new dialog, because the choice was kept.
 */
package com.iflytek.news.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.iflytek.news.UserSteps;
import com.iflytek.news.business.newsdetail.NewsDetailRequestManager;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.main.MainState;
import com.iflytek.news.ui.video.VideoViewManager;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The video detail on a mobile connection asks before playing (DetailActionHandler): cancel plays
 * nothing and asks again next time; continue plays and is remembered, so no more asking.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionHandlerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Checks that the latest dialog is showing, taps the button with that text, and returns the
     * dialog so the caller can check that it closed.
     */
    private static Dialog asked(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        UserSteps.find(dialog.getWindow().getDecorView(), TextView.class, button).performClick();
        return dialog;
    }

    @Test
    public void mobileDataConfirmationCancelThenContinue() throws Exception {
        Home home = UserSteps.startHome();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports a connected network of TYPE_MOBILE, subtype 0, that is available.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        // The list was playing this video; its detail goes on with it.
        NewsDetailRequestManager articles = NewsDetailRequestManager.getInstance(home);
        articles.requestNewsInfo2("50003");
        // Waits until the article is cached, because getNews on the next line reads that cache.
        UserSteps.waitUntil(() -> articles.hasNews("50003"));
        VideoViewManager.getInstance(home).startVideo2(home, articles.getNews("50003"));
        NewsDetailActivity detail = (NewsDetailActivity) UserSteps.openArticle(home, "50003");

        assertFalse(asked("取消").isShowing());
        // After cancel no video container was created, so nothing plays.
        assertNull(detail.videoContainer);
        assertFalse(MainState.isReady());

        detail.checkNetAndPlayVideo();
        assertFalse(asked("继续播放").isShowing());
        assertNotNull(detail.videoContainer);
        assertTrue(MainState.isReady());

        // If the next call returns the same latest dialog, no new prompt was shown once continue
        // was chosen.
        Dialog last = ShadowDialog.getLatestDialog();
        detail.checkNetAndPlayVideo();
        assertEquals(last, ShadowDialog.getLatestDialog());
    }
}
