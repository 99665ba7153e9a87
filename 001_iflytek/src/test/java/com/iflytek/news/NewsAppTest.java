package com.iflytek.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.notice.NoticeService;
import com.iflytek.news.business.push.PushController;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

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
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSystemClock.advanceBy(Duration.ofMillis(2000));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(NoticeService.class.getName(), service.getComponent().getClassName());
    }
}
