package com.iflytek.news.ui.localchannel;

import android.widget.TextView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.localchannel.quicksidebar.QuickSideBarView;
import com.iflytek.news.ui.newslist.NewsTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

/**
 * The server locates me (1011) and the local tab shows my city; its city button opens the
 * city list (1002) with letter headers and a side bar; picking a city makes it the local tab.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalChannelFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void locatedCityShowsAndPickingAnotherFromTheLettersMakesItTheLocalTab() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        System.setOut(new PrintStream(server, true));
        Activity home;
        Activity select;
        try {
            home = NewsTabTest.startHome();
            NewsTabTest.waitFor(home, "开始");
            UserSteps.tap(home.getWindow().getDecorView(), "开始");
            // The new user's 本地 became the city the server located.
            NewsTabTest.waitFor(home, "合肥");
            UserSteps.tap(home.getWindow().getDecorView(), "合肥");
            NewsTabTest.waitFor(home, "合肥新开三条公交线");
            UserSteps.snap(home.getWindow().getDecorView(), "local_tab");
            UserSteps.tap(home.getWindow().getDecorView(), "点击切换城市");
            select = UserSteps.open(home);
            NewsTabTest.waitFor(select, "北京");
        } finally {
            System.setOut(out);
        }
        System.out.print(server);
        assertTrue(server.toString().contains("c=1011"));
        assertTrue(server.toString().contains("c=1002"));
        UserSteps.snap(select.getWindow().getDecorView(), "local_select");

        // Letter headers: the decoration leaves room above the first city of each letter only.
        RecyclerView cities = (RecyclerView) select.findViewById(R.id.recyclerView);
        assertTrue(gap(cities, "重庆") > 0);
        assertTrue(gap(cities, "杭州") == 0);

        // Touching J on the side bar (the located city's star, then the cities' letters) brings the
        // first J city to the top.
        String letters = "☆BCDFGHJKNQSTWXZ";
        QuickSideBarView bar = (QuickSideBarView) select.findViewById(R.id.quickSideBarView);
        int tips = select.getResources().getDimensionPixelSize(R.dimen.height_quicksidebartips);
        float letterHeight = (bar.getHeight() - tips) / (float) letters.length();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN,
                bar.getWidth() / 2f, tips + (letters.indexOf('J') + 0.5f) * letterHeight, 0));
        NewsTabTest.waitFor(select, "济南");
        int top = ((LinearLayoutManager) cities.getLayoutManager()).findFirstVisibleItemPosition();
        assertEquals("济南", ((CityListAdapter) cities.getAdapter()).getItem(top).channel.getName());
        UserSteps.snap(select.getWindow().getDecorView(), "local_select_letter");

        // Picking 北京 makes it the local tab, with its news.
        cities.scrollToPosition(0);
        NewsTabTest.waitFor(select, "北京");
        UserSteps.tap(cities, "北京");
        assertTrue(select.isFinishing());
        List<String> seen = NewsTabTest.waitFor(home, "北京冬季供暖启动");
        UserSteps.snap(home.getWindow().getDecorView(), "local_tab_picked");
        assertEquals(Arrays.asList("推荐", "要闻", "北京", "科技"), seen.subList(0, 4));
    }

    /** The room the list leaves above the row showing the city. */
    private static int gap(RecyclerView list, String city) {
        View row = UserSteps.find(list, TextView.class, city);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        return row.getTop() - list.getLayoutManager().getDecoratedTop(row);
    }
}
