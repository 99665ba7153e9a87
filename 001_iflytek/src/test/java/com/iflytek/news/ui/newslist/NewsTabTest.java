package com.iflytek.news.ui.newslist;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.iflytek.news.R;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.view.NewsListView;
import com.iflytek.news.ui.newslist.view.base.NewsPictureView;
import com.iflytek.news.ui.ptr.CommonListView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The news tab from the start, against the stub server: channels as tabs, a swipe to the
 * next channel, pull down for newer articles, scrolling on to older pages until the last, and the
 * list kept in the database for a start with the server gone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** JumpActivity, then the Home it starts. */
    public static Activity startHome() {
        Activity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent home = Shadows.shadowOf(jump).getNextStartedActivity();
        return Robolectric.buildActivity(Home.class, home).setup().get();
    }

    /** Runs the main looper until the window shows the text (at most ~8 s) and returns its texts. */
    public static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> seen = new ArrayList<String>();
        for (int i = 0; i < 40 && !seen.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            seen.clear();
            UserSteps.texts(activity.getWindow().getDecorView(), seen);
        }
        return seen;
    }

    /** The list of the channel page shown. */
    static ListView shownList(Activity home) throws Exception {
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab_shown");
        ViewPager pager = (ViewPager) home.findViewById(R.id.home_news_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            NewsListView<?> page = (NewsListView<?>) pager.getChildAt(i);
            if (page.getCategory() != null && page.getLeft() == pager.getScrollX()) {
                return page.getListView().getListView();
            }
        }
        return null;
    }

    /** The titles of the articles the list holds, in its order (the morning news card left out). */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            NewsInfo news = item instanceof NewsItemKey && ((NewsItemKey) item).channel != null
                    ? ((NewsItemKey) item).channel.getFirstNews() : null;
            if (news != null && ((NewsItemKey) item).channel.getCardsType() != CardsType.morning) {
                titles.add(news.getNewsTitle());
            }
        }
        return titles;
    }

    /** A finger drag of dy pixels down (negative: up) on the view, from its middle. */
    static void drag(View view, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Runs the step with the server's log caught and returns the log. */
    static String serverLog(Callable<?> step) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            step.call();
        } finally {
            System.setOut(out);
        }
        System.out.print(log);
        return log.toString();
    }

    static Activity startNewsTab() throws Exception {
        Activity home = startHome();
        if (waitFor(home, "开始").contains("开始")) {
            UserSteps.tap(home.getWindow().getDecorView(), "开始");
        }
        waitFor(home, "科技公司发布年度报告");
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab");
        return home;
    }

    /**
     * One session (a test class shares one app): the tabs and first channel, scrolling on to the
     * last page, a pull down, a swipe to the next channel, then a start without the server.
     */
    @Test
    public void newsTabFromTheStart() throws Exception {
        Activity home = startNewsTab();
        List<String> seen = new ArrayList<String>();
        UserSteps.texts(home.getWindow().getDecorView(), seen);
        assertTrue(seen.containsAll(java.util.Arrays.asList("推荐", "要闻", "科技", "科技公司发布年度报告", "财经观察")));

        ListView list = shownList(home);
        ShadowToast.reset();
        for (int i = 0; i < 8 && !"暂无更新，休息一会儿再来".equals(ShadowToast.getTextOfLatestToast()); i++) {
            // at the end of the list, as the footer's "查看更多" asks for the next page
            list.setSelection(list.getCount() - 1);
            ((CommonListView) list.getParent().getParent().getParent()).autoLoadMore2();
            waitFor(home, "never shown");
        }
        List<String> titles = titles(list);
        assertEquals(21, titles.size());
        assertEquals(21, new java.util.HashSet<String>(titles).size());
        assertEquals("今年快递业务量再增长", titles.get(titles.size() - 1));
        assertEquals("暂无更新，休息一会儿再来", ShadowToast.getTextOfLatestToast());

        NewsServer.add("article\t50100\t1000001\tnews\t100006\t202612152300\t1\t夜间新闻快讯\t今晚的新闻。");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab_top");
        list.setSelection(0);
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab_top");
        String log = serverLog(() -> {
            drag(home.findViewById(R.id.ptr_frame), 400);
            return waitFor(home, "夜间新闻快讯");
        });
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab_pulled");
        assertTrue(log.contains("c=1004"));
        assertEquals("夜间新闻快讯", titles(shownList(home)).get(0));

        ViewPager pager = (ViewPager) home.findViewById(R.id.home_news_viewpager);
        log = serverLog(() -> {
            pager.setCurrentItem(1, true);
            return waitFor(home, "高铁新线今日开通");
        });
        UserSteps.snap(home.getWindow().getDecorView(), "news_tab_swiped");
        assertTrue(log.contains("c=1004"));
        assertEquals(java.util.Arrays.asList("篮球联赛半决赛今晚开打", "高铁新线今日开通", "央行公布最新利率"), titles(shownList(home)));

        NewsServer.stop();
        try {
            home.finish();
            ShadowLooper.idleMainLooper();
            // a new process reads the cache back from the database at its start (AppLoadHandler)
            NewsListProvider.getInstance(home).initCache();
            Activity again = startHome();
            seen = waitFor(again, "夜间新闻快讯");
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            UserSteps.snap(again.getWindow().getDecorView(), "news_tab_offline");
            assertTrue(seen.containsAll(java.util.Arrays.asList("夜间新闻快讯", "科技公司发布年度报告")));
        } finally {
            NewsServer.start();
        }
    }

    /**
     * A list picture without a size, bound in a row that last showed one with a size, still takes
     * its height from the drawable, up to the cap. It measured 0 high in a list before.
     */
    @Test
    public void pictureWithoutSizeInARecycledRowKeepsItsOwnHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewsPictureView view = new NewsPictureView(activity);
        view.bindNews(newsWithPicture(600, 400), true);
        view.bindNews(newsWithPicture(0, 0), true);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = view.findViewById(R.id.imgview_content_pic).getMeasuredHeight();
        int cap = activity.getResources().getDimensionPixelSize(R.dimen.news_item_middle_pic_max_height);
        assertTrue("picture height " + height, height > 0 && height <= cap);
    }

    static NewsInfo newsWithPicture(int width, int height) {
        ImageData picture = new ImageData();
        picture.setUrl("http://localhost:1/none.png");
        picture.setWidth(width);
        picture.setHeight(height);
        NewsImageInfo images = new NewsImageInfo();
        images.setMiddleImage(new ImageData[] {picture});
        NewsInfo news = new NewsInfo();
        news.setImageInfo(images);
        return news;
    }
}
