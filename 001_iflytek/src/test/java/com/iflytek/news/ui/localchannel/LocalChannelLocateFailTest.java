package com.iflytek.news.ui.localchannel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.newslist.NewsTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Where the server can't place me (1011 fails), the local tab keeps 本地, and its city list says
 * that locating failed. A class of its own: a located city stays for the life of the process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalChannelLocateFailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void cityListSaysLocatingFailedWhenTheServerCannotPlaceMe() throws Exception {
        // 合肥's address block no longer holds this machine's address, so no city holds it.
        NewsServer.add("channel\t2000001\t合肥\tlocal\t0\t0\tH\t10.0.0.0/8");
        Activity home = NewsTabTest.startHome();
        View root = home.getWindow().getDecorView();
        NewsTabTest.waitFor(home, "开始");
        UserSteps.tap(root, "开始");
        NewsTabTest.waitFor(home, "本地");
        UserSteps.tap(root, "本地");
        NewsTabTest.waitFor(home, "点击切换城市");
        UserSteps.tap(root, "点击切换城市");
        Activity select = UserSteps.open(home);
        NewsTabTest.waitFor(select, "北京");
        assertTrue(NewsTabTest.waitFor(select, "定位失败").contains("定位失败"));
        UserSteps.snap(select.getWindow().getDecorView(), "local_select_unlocated");
    }
}
