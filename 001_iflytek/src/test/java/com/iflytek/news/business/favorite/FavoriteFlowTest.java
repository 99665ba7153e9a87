package com.iflytek.news.business.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.report.EvaluateController;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Job 18: an article favorited (1007) is in the favorites list (3004) until it is removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteFlowTest {
    private FavoriteResult result;

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    public void onEventMainThread(Object event) {
        if (event instanceof FavoriteResult) {
            result = (FavoriteResult) event;
        }
    }

    @Test
    public void favoriteListedThenRemoved() throws Exception {
        UidCache.getInstance().requestUid(null);
        for (int i = 0; i < 100 && TextUtils.isEmpty(UidCache.getInstance().getUid()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        EventBuses.register2(this, BusChannel.FAVORITE);
        EvaluateController.getInstance().uploadEvaluate("50001", "favorite");
        assertEquals("50001", list().get(0).getNewsInfo().getNewsId());

        EvaluateController.getInstance().uploadEvaluate("50001", "cancelfavorite");
        assertTrue(list().isEmpty());
    }

    private java.util.List<FavoriteItem> list() throws InterruptedException {
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        result = null;
        FavoriteController.getInstance(RuntimeEnvironment.getApplication()).requestFavorites(0);
        for (int i = 0; i < 100 && result == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return result.getFavoriteList();
    }
}
