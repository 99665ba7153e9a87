/*
 * Checks the ad flow end to end against the news server, which is started once for the class. The
 * server's output is captured by splitting System.out into a shared buffer, and reported()
 * searches that buffer for the server's ad notice lines. The single test takes the home list ad,
 * an article's banner ad and the splash ad of a second start, in that order, because the splash
 * needs the uid that the first start got. Each ad step waits for the show notice, taps the ad,
 * checks that a BrowserActivity opened with the ad's page, then waits for the click notice.
 */
package com.iflytek.news.business.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.browser.BrowserActivity;
import com.iflytek.news.ui.detail.DetailAdsView;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * The ads of the stub server's answer show in the 推荐 list, under an article and on the
 * splash, open their page on a tap, and their show and click are reported to the server.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsFlowTest {
    /**
     * Holds everything printed to System.out after startServer, including the server's log lines.
     * It is synchronized on itself because the bytes may be written and read on different threads.
     */
    private static final ByteArrayOutputStream SERVER = new ByteArrayOutputStream();

    @BeforeClass
    public static void startServer() throws Exception {
        // Keeps the original stream so output still reaches the console. The replacement writes
        // each byte to both the console and the buffer, and its PrintStream is created with
        // autoflush on.
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
                out.write(b);
                synchronized (SERVER) {
                    SERVER.write(b);
                }
            }
        }, true));
        // The server starts only after the split stream is in place, so its printing is captured
        // from its first line.
        NewsServer.start();
    }

    /**
     * Returns true once the captured output holds the notice line for the given ad id and event.
     * For example, "9002&event=show" looks for "...notice?id=9002&event=show". The match is a
     * substring search, so any earlier report of the same pair also counts.
     */
    private static boolean reported(String notice) {
        synchronized (SERVER) {
            return SERVER.toString().contains("ad notice http://ads.example/ads/notice?id=" + notice);
        }
    }

    @Test
    public void adsShowOpenTheirPageAndAreReported() throws Exception {
        Home home = UserSteps.startHome();
        View root = home.getWindow().getDecorView();
        UserSteps.tap(root, "开始");

        // The 推荐 list holds the server's list ad; shown once it is reported, a tap opens its page.
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(root, TextView.class, "周末自驾游路线推荐") != null));
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(root, TextView.class, "广告") != null));
        UserSteps.snap(root, "ads_list");
        // If waitUntil returns false because nothing arrived in time, assertTrue fails the test at
        // that point.
        assertTrue(UserSteps.waitUntil(() -> reported("9002&event=show")));
        UserSteps.tap(root, "周末自驾游路线推荐");
        assertPage("http://travel.example/weekend.html", UserSteps.open(home));
        assertTrue(UserSteps.waitUntil(() -> reported("9002&event=click")));

        // An article's detail asks for its banner; scrolled into view it is reported, a tap opens it.
        UserSteps.tap(root, "科技公司发布年度报告");
        Activity detail = UserSteps.open(home);
        assertTrue(detail instanceof NewsDetailActivity);
        View page = detail.getWindow().getDecorView();
        RecyclerView list = UserSteps.find(page, RecyclerView.class, null);
        // Scrolls to the last row on every poll, because the banner view is only found once the
        // end of the detail list has been laid out.
        assertTrue(UserSteps.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return UserSteps.find(page, DetailAdsView.class, null) != null;
        }));
        DetailAdsView banner = UserSteps.find(page, DetailAdsView.class, null);
        assertEquals("家电以旧换新", banner.getAdsInfo().getTitle());
        UserSteps.snap(page, "ads_banner");
        list.scrollBy(0, 10);
        assertTrue(UserSteps.waitUntil(() -> reported("9003&event=show")));
        banner.performClick();
        assertPage("http://shop.example/appliance.html", UserSteps.open(detail));
        assertTrue(UserSteps.waitUntil(() -> reported("9003&event=click")));

        // The next start shows the splash ad (the app has its uid now); a tap opens its page.
        Home again = (Home) UserSteps.open(Robolectric.buildActivity(JumpActivity.class).setup().get());
        View splash = again.findViewById(R.id.adimageview);
        assertTrue(UserSteps.waitUntil(() -> splash.getVisibility() == View.VISIBLE));
        // This wait is not asserted: the skip button showing only delays the snapshot, and the
        // test goes on even if it never shows.
        UserSteps.waitUntil(() -> again.findViewById(R.id.ads_skip).isShown());
        UserSteps.snap(again.getWindow().getDecorView(), "ads_splash");
        assertTrue(UserSteps.waitUntil(() -> reported("9001&event=show")));
        splash.performClick();
        // Runs the main looper's pending work so that the browser start caused by the tap has
        // happened before open() is asked.
        ShadowLooper.idleMainLooper();
        assertPage("http://shop.example/phone.html", UserSteps.open(again));
        assertTrue(UserSteps.waitUntil(() -> reported("9001&event=click")));
    }

    /**
     * An ad tap must open exactly a BrowserActivity, and its EXTRA_URL extra must equal the ad's
     * page URL character for character.
     */
    private static void assertPage(String url, Activity opened) {
        assertEquals(BrowserActivity.class, opened.getClass());
        assertEquals(url, opened.getIntent().getStringExtra("EXTRA_URL"));
    }

}
