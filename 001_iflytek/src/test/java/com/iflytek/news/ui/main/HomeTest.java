package com.iflytek.news.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.UidCache;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Home opens under the splash, which closes into the news tab; the user guide then shows over it
 * on the first start only. Once the app holds its uid, the splash shows the server's ad.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void splashClosesIntoTheNewsTabAndTheGuideShowsOnTheFirstStartOnly() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertNotNull(home.findViewById(R.id.splashview));
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertNull(home.findViewById(R.id.splashview));
        assertEquals(0, ((ViewPager) home.findViewById(R.id.home_view_pager)).getCurrentItem());
        assertEquals(View.VISIBLE, home.findViewById(R.id.news_user_guide_view).getVisibility());

        for (int i = 0; i < 50 && TextUtils.isEmpty(UidCache.getInstance().getUid()); i++) {
            idleAWhile();
        }
        Home again = Robolectric.buildActivity(Home.class).setup().get();
        View ad = again.findViewById(R.id.adimageview);
        for (int i = 0; i < 30 && ad.getVisibility() != View.VISIBLE; i++) {
            idleAWhile();
        }
        assertEquals(View.VISIBLE, ad.getVisibility());
        // Once its picture is loaded, the ad counts down 3, 2, 1 on a timer of real seconds.
        for (int i = 0; i < 60 && again.findViewById(R.id.adimageview) != null; i++) {
            Thread.sleep(200);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertNull(again.findViewById(R.id.adimageview));
        assertEquals(View.GONE, again.findViewById(R.id.news_user_guide_view).getVisibility());
    }

    /** Lets the requests on the background threads answer while the main looper runs a little. */
    private static void idleAWhile() throws InterruptedException {
        Thread.sleep(100);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
    }
}
