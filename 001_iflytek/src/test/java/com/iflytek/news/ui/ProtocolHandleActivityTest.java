package com.iflytek.news.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * dubao:// links opened through ProtocolHandleActivity reach their screens; a link no handler
 * takes opens Home.
 */
@RunWith(RobolectricTestRunner.class)
public class ProtocolHandleActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    private static Intent open(String link) {
        ProtocolHandleActivity activity = Robolectric.buildActivity(ProtocolHandleActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started != null ? started : shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linksReachTheirScreensAndOthersOpenHome() {
        assertEquals(Home.class.getName(),
                open("dubao://openhome?entry=push&location=newslist").getComponent().getClassName());

        Intent detail = open("dubao://opendetail?entry=push&location=newsdetail&docId=n1");
        assertEquals("com.iflytek.news.ENTER_DETAIL", detail.getAction());
        assertEquals("n1", detail.getStringExtra("news_id"));

        Intent channel = open("dubao://view?entry=push&location=newschannel&channel=c1");
        assertEquals("com.iflytek.news.ENTER_CHANNEL", channel.getAction());
        assertEquals("c1", channel.getStringExtra("channel_id"));

        assertEquals(BroadcastActivity.class.getName(),
                open("dubao://broadcast?entry=newslist&location=newslist&docId=n1").getComponent().getClassName());

        // Links no handler takes open Home.
        assertEquals(Home.class.getName(), open("dubao://nowhere?entry=push&location=newslist").getComponent().getClassName());
        assertEquals(Home.class.getName(), open("dubao://opendetail?entry=push&location=newsdetail").getComponent().getClassName());
    }
}
