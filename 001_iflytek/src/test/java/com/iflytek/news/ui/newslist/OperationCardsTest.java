/*
 * Drives the home news tab against NewsServer and checks its operation cards through the window's
 * view tree. Each user step runs inside NewsTabTest.serverLog, and the log it returns is searched
 * for command codes such as c=1013 and c=1008. UserSteps finds views, gathers their texts into the
 * reused list seen, follows started activities and saves snapshots. All steps share one home
 * activity and its decor view, in order: the first channel's morning news card and the two screens
 * it opens, then a swipe to the second page, where the medal table and the express card are found
 * and clicked.
 */
package com.iflytek.news.ui.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.browser.BrowserActivity;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.newslist.view.newsitem.OlympicExpressView;
import com.iflytek.news.ui.newslist.view.special2.MorningNewsView;
import com.iflytek.news.ui.newslist.view.special2.OlympicsMedalRankingView;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A channel's list names an operation (1004), whose card is fetched (1013) and shown once
 * at the top: the first channel's morning news (its content opens the article, its flag the
 * broadcast), the next channel's medal table (it opens the medal page); that channel's first
 * page also holds an express card (medal leaders and sports news).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OperationCardsTest {

    /**
     * Runs once before the class's test so that NewsServer is up before the news tab is started.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void operationCardsShowOnceAtTheTopAndOpenTheirLinks() throws Exception {
        // A one-slot array, because the lambda below cannot assign a local variable but can fill
        // an element; article is held the same way.
        Activity[] home = new Activity[1];
        // The lambda returns the started activity, and serverLog returns the log text of that
        // step, so the next assert searches the requests made while the tab opened.
        String log = NewsTabTest.serverLog(() -> home[0] = NewsTabTest.startNewsTab());
        assertTrue(log.contains("c=1013"));
        View decor = home[0].getWindow().getDecorView();
        List<String> seen = new ArrayList<String>();
        UserSteps.texts(decor, seen);
        // Counted over every text in the window, so a second copy of the card anywhere in the
        // window fails, not only one at the top.
        assertEquals(1, Collections.frequency(seen, "今日天气晴好"));
        assertFalse(seen.contains("点击切换城市"));
        // With null in place of a text, the lookup goes by class alone.
        MorningNewsView card = UserSteps.find(decor, MorningNewsView.class, null);
        assertEquals("今日天气晴好", ((TextView) card.findViewById(R.id.txtview_template_content_newstitle)).getText().toString());

        Activity[] article = new Activity[1];
        log = NewsTabTest.serverLog(() -> {
            card.findViewById(R.id.layout_template_content_part).performClick();
            // follow() hands back the activity the click started; the c=1008 check below reads the
            // log of this step.
            return article[0] = UserSteps.follow();
        });
        UserSteps.snap(article[0].getWindow().getDecorView(), "morning_news_article");
        assertEquals(NewsDetailActivity.class, article[0].getClass());
        assertTrue(log.contains("c=1008"));

        // This click runs outside serverLog, so no request is checked for the broadcast screen.
        card.findViewById(R.id.imgview_template_tts_read_flag).performClick();
        Activity broadcast = UserSteps.follow();
        UserSteps.snap(broadcast.getWindow().getDecorView(), "morning_news_broadcast");
        assertEquals(BroadcastActivity.class, broadcast.getClass());

        log = NewsTabTest.serverLog(() -> {
            ((ViewPager) home[0].findViewById(R.id.home_news_viewpager)).setCurrentItem(1, true);
            // Polls until the second page has built and filled its medal view; find can return
            // null while that page is not yet there, hence the null check, and the row text 日本 is
            // the sign that the rows have arrived.
            return UserSteps.waitUntil(() -> {
                OlympicsMedalRankingView shown = UserSteps.find(decor, OlympicsMedalRankingView.class, null);
                List<String> rows = new ArrayList<String>();
                if (shown != null) {
                    UserSteps.texts(shown, rows);
                }
                return rows.contains("日本");
            });
        });
        assertTrue(log.contains("c=1013"));
        UserSteps.snap(home[0].getWindow().getDecorView(), "medal_table");
        OlympicsMedalRankingView table = UserSteps.find(decor, OlympicsMedalRankingView.class, null);
        seen.clear();
        UserSteps.texts(table, seen);
        // containsAll ignores order, so ranks, country names and medal counts must appear, but
        // which row holds which is not checked.
        assertTrue(seen.containsAll(Arrays.asList("1", "中国", "38", "32", "18", "2", "美国", "3", "日本")));
        table.findViewById(R.id.olympics_medal_ranking_table_layout).performClick();
        // Reads the intent the click queued on the application, so the browser screen itself is
        // never built.
        Intent page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://sports.example/medals.html", page.getStringExtra("EXTRA_URL"));

        // the express card of the same channel's first page (1004) shows the medal leaders and opens the medal page
        OlympicExpressView express = UserSteps.find(decor, OlympicExpressView.class, null);
        seen.clear();
        UserSteps.texts(express, seen);
        // The card shows a medal leader with its count next to a sports headline, all gathered
        // from one view.
        assertTrue(seen.containsAll(Arrays.asList("奥运速递", "中国", "38", "篮球联赛半决赛今晚开打")));
        express.findViewById(R.id.linearlayout_olympic_express_medal_list_container).performClick();
        page = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://sports.example/medals.html", page.getStringExtra("EXTRA_URL"));
    }
}
