package com.iflytek.news.ui.newslist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.newslist.view.special2.MorningNewsView;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 13: the first channel's list names a morning news operation (1004), whose card is fetched
 * (1013) and shown once at the top; its content opens the article, its flag the broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MorningNewsCardTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void morningNewsCardShowsOnceAndOpensItsArticleAndBroadcast() throws Exception {
        Activity[] home = new Activity[1];
        String log = NewsTabTest.serverLog(() -> home[0] = NewsTabTest.startNewsTab());
        assertTrue(log.contains("c=1013"));
        View decor = home[0].getWindow().getDecorView();
        List<String> seen = new ArrayList<String>();
        NewsTabTest.texts(decor, seen);
        assertEquals(1, Collections.frequency(seen, "今日天气晴好"));
        assertFalse(seen.contains("点击切换城市"));
        MorningNewsView card = UserSteps.find(decor, MorningNewsView.class, null);
        assertEquals("今日天气晴好", ((TextView) card.findViewById(R.id.txtview_template_content_newstitle)).getText().toString());

        Activity[] article = new Activity[1];
        log = NewsTabTest.serverLog(() -> {
            card.findViewById(R.id.layout_template_content_part).performClick();
            return article[0] = UserSteps.follow();
        });
        NewsTabTest.screenshot(article[0], "morning_news_article");
        assertEquals(NewsDetailActivity.class, article[0].getClass());
        assertTrue(log.contains("c=1008"));

        card.findViewById(R.id.imgview_template_tts_read_flag).performClick();
        Activity broadcast = UserSteps.follow();
        NewsTabTest.screenshot(broadcast, "morning_news_broadcast");
        assertEquals(BroadcastActivity.class, broadcast.getClass());
    }
}
