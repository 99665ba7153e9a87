/*
 * Robolectric tests of application start and page analytics, with the stub news server started for
 * the class. The first test checks what creation set up, then advances the clock 2 s and drains
 * every looper to see the deferred service start. The second test drives Home and an article
 * through UserSteps and reads the analytics agent's private lists by reflection.
 */
package com.iflytek.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.notice.NoticeService;
import com.iflytek.news.business.push.PushController;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.main.Home;
import com.umeng.analytics.MobclickAgent;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * NewsApp, created from the manifest, runs the high-priority startup at once and the low-priority
 * part about 2 s later on the app-load thread.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsAppTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void startupRunsHighPriorityAtOnceAndLowPriorityLater() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApp);
        assertSame(app, NewsApp.getAppContext());
        assertNotNull(PushController.getInstance());
        assertTrue(EventBuses.getBus(BusChannel.STATS).isRegistered(
                com.iflytek.news.business.umeng.UMengStatsHelper.getInstance()));
        // No service has started yet because the low-priority part has not run.
        assertNull(shadowOf(app).getNextStartedService());

        // Advancing the clock 2 s makes the delayed work due, and idling every looper, not only
        // the main one, lets the app-load thread run it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // A null here means the deferred start did not run, and the next line then fails.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NoticeService.class.getName(), service.getComponent().getClassName());
    }

    /** The pages' lifecycle reaches the analytics: an article opened and left is a page session, Home stays open. */
    @Test
    public void pageSessionsReachTheAnalytics() throws Exception {
        Home home = UserSteps.startHome();
        Activity article = UserSteps.openArticle(home, "50001");
        // After back and a manual pause, the article should be the only recorded session while
        // Home stays among the resumed pages.
        article.onBackPressed();
        new Instrumentation().callActivityOnPause(article);
        // The agent keeps these as private static fields, so they are read by reflection after
        // setAccessible.
        Field resumed = MobclickAgent.class.getDeclaredField("sResumed");
        Field sessions = MobclickAgent.class.getDeclaredField("sSessions");
        resumed.setAccessible(true);
        sessions.setAccessible(true);
        assertEquals(Arrays.asList(NewsDetailActivity.class.getName()), sessions.get(null));
        assertTrue(((List<?>) resumed.get(null)).contains(Home.class.getName()));
    }
}
