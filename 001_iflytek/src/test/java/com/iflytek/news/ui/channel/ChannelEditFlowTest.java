package com.iflytek.news.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.iflytek.news.R;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.newslist.NewsTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

/**
 * Job 10: the news tab's edit button opens the channel editor with my and the recommended channels
 * (1001); adding one and leaving uploads the order (1003) and the tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelEditFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void addingAChannelUploadsTheOrderAndTheTabShowsIt() throws Exception {
        Activity home = NewsTabTest.startHome();
        NewsTabTest.waitFor(home, "开始");
        NewsTabTest.tap(home.getWindow().getDecorView(), "开始");
        NewsTabTest.waitFor(home, "要闻");

        home.findViewById(R.id.edit_channel).performClick();
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        Activity editor = Robolectric.buildActivity(ChannelEditActivity.class, edit).setup().get();
        List<String> seen = NewsTabTest.waitFor(editor, "体育");
        NewsTabTest.screenshot(editor, "channel_edit");
        assertTrue(seen.contains("视频"));

        GridView recommended = (GridView) editor.findViewById(R.id.recommend_channel);
        int sports = -1;
        for (int i = 0; i < recommended.getAdapter().getCount(); i++) {
            if ("体育".equals(((NewsChannel) recommended.getAdapter().getItem(i)).getName())) {
                sports = i;
            }
        }
        recommended.performItemClick(recommended.getChildAt(sports), sports, sports);
        NewsTabTest.screenshot(editor, "channel_edit");

        PrintStream out = System.out;
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        System.setOut(new PrintStream(server, true));
        try {
            editor.findViewById(R.id.close_btn).performClick();
            seen = NewsTabTest.waitFor(home, "体育");
        } finally {
            System.setOut(out);
        }
        System.out.print(server);
        assertTrue(server.toString().contains("c=1003"));
        assertTrue(seen.contains("体育"));
        assertEquals("体育", seen.get(seen.indexOf("推荐") + 3));
    }
}
