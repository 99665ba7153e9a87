/*
 * Helpers reach the search page from home, submit queries through the input box's search action,
 * and read back what the result area shows. list() walks the view tree for the NewsListView of a
 * type tab, tab() collects that list's texts, and dragUp() scrolls a list with raw touch events to
 * bring in the next page. One test checks the video and sources tabs and paging on the articles
 * tab; the other checks the untouched page, a matching query, a query with no matches and an empty
 * query. The idle pauses come from SubscribeTabTest.
 */
package com.iflytek.news.ui.search;

import android.widget.TextView;
import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.iflytek.news.R;
import com.iflytek.news.ui.newslist.view.NewsListView;
import com.iflytek.news.ui.subscribes.SubscribeTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** The search tab's box opens the search page; a query lists matching articles by type tab, with paging (1010). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class NewsSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * The loading view's texts come last, so status messages end the returned list, which the
     * endsWith checks rely on.
     */
    static List<String> shown(Activity activity) {
        List<String> shown = new ArrayList<String>();
        UserSteps.texts(activity.findViewById(R.id.news_search_result_linearlayout), shown);
        UserSteps.texts(activity.findViewById(R.id.news_search_loading_view), shown);
        return shown;
    }

    /**
     * setText then IME_ACTION_SEARCH takes the same path as the keyboard's search key; the 1500 ms
     * pause comes before anything is read.
     */
    static void submit(Activity activity, String query) throws Exception {
        EditText input = (EditText) activity.findViewById(R.id.txtview_search_text_input_box);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SubscribeTabTest.idle(1500);
    }

    static Activity searchPage() throws Exception {
        Activity home = SubscribeTabTest.home();
        home.findViewById(R.id.search_menu_item).performClick();
        SubscribeTabTest.idle(500);
        home.findViewById(R.id.txtview_search_text_input_box).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), open.getComponent().getClassName());
        // Robolectric only records the started intent, so the search activity is built here from
        // that intent.
        Activity search = Robolectric.buildActivity(NewsSearchActivity.class, open).setup().get();
        SubscribeTabTest.idle(500);
        return search;
    }

    /** The result list of a type tab ("1" to "4"). */
    static View list(View view, String type) {
        // A NewsListView matches when its category, cast to SearchChannel, carries the tab's id;
        // the search is depth-first and returns null when nothing matches.
        if (view instanceof NewsListView && type.equals(((SearchChannel) ((NewsListView<?>) view).getCategory()).getChannelId())) {
            return view;
        }
        View found = null;
        // found == null ends the loop at the first match, and a view that is not a ViewGroup never
        // enters it.
        for (int i = 0; view instanceof ViewGroup && found == null && i < ((ViewGroup) view).getChildCount(); i++) {
            found = list(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** The texts the result list of a type tab shows. */
    static List<String> tab(View root, String type) {
        List<String> shown = new ArrayList<String>();
        UserSteps.texts(list(root, type), shown);
        return shown;
    }

    /** A finger drags the list up from near its bottom to near its top. */
    static void dragUp(ListView list) throws Exception {
        // All events share the down time now and x = 100. With a height of 810, bottom is 800 and
        // moves go 800, 760 … 40, twenty of them with 50 ms pauses, before UP at y = 10; the last
        // pause leaves 1500 ms for a page to load.
        long now = SystemClock.uptimeMillis();
        int bottom = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, bottom, 0));
        for (int y = bottom; y > 10; y -= 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
            SubscribeTabTest.idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 10, 0));
        SubscribeTabTest.idle(1500);
    }

    @Test
    public void typeTabsShowTheirKindAndScrollingLoadsTheNextPage() throws Exception {
        Activity search = searchPage();
        submit(search, "新");
        View root = search.getWindow().getDecorView();
        UserSteps.find(root, TextView.class, "视频").performClick();
        SubscribeTabTest.idle(1500);
        // The list's texts end with 下拉刷新, which is collected from the list's own views along with
        // the rows.
        assertEquals("[小飞读报, 手把手教你设置新手机, 00:00, 数码前沿, 下拉刷新]", tab(root, "2").toString());
        UserSteps.snap(search.getWindow().getDecorView(), "search-videos");

        UserSteps.find(root, TextView.class, "订阅号").performClick();
        SubscribeTabTest.idle(1500);
        // the sources tab lists the sources whose name or summary holds the word (a new user follows these defaults)
        assertEquals("[小飞读报, 新华网, 界面, 太平洋电脑网, 新浪体育, 下拉刷新]", tab(root, "4").toString());
        UserSteps.snap(search.getWindow().getDecorView(), "search-sources");

        // eleven articles hold the word: the first page has ten, the eleventh comes with the next page
        UserSteps.find(root, TextView.class, "文章").performClick();
        submit(search, "今");
        // The list's texts are the failure message, so a failed check shows what the first page
        // held.
        assertTrue(tab(root, "1").toString(), !tab(root, "1").contains("今年快递业务量再增长"));
        ListView list = com.iflytek.news.UserSteps.find(list(root, "1"), ListView.class, null);
        // Drags until the eleventh article appears or the last row is already visible, so the loop
        // stops once the list cannot scroll further.
        while (!tab(root, "1").contains("今年快递业务量再增长") && list.getLastVisiblePosition() < list.getCount() - 1) {
            dragUp(list);
        }
        assertTrue(tab(root, "1").contains("今年快递业务量再增长"));
        UserSteps.snap(search.getWindow().getDecorView(), "search-page2");
    }

    @Test
    public void queryListsMatchesNoMatchShowsEmptyAndEmptyIsRefused() throws Exception {
        Activity search = searchPage();
        // Before any query only the four type tab labels are shown.
        assertEquals("[文章, 视频, 图片, 订阅号]", shown(search).toString());

        // the articles tab: the first page of the articles whose title holds the word, newest first
        submit(search, "新");
        assertEquals("[文章, 视频, 图片, 订阅号, 小飞读报, 合肥新开三条公交线, 科技日报, 新款笔记本电脑评测, 数码前沿, "
                + "高铁新线今日开通, 科技日报, 下拉刷新]", shown(search).toString());

        UserSteps.snap(search.getWindow().getDecorView(), "search-results");
        submit(search, "火星");
        // Only the end of the texts is checked, where the loading view's message sits.
        assertTrue(shown(search).toString().endsWith("没有相关搜索结果]"));

        UserSteps.snap(search.getWindow().getDecorView(), "search-empty");
        // an empty query sends nothing and is answered as a failed request
        submit(search, "");
        assertTrue(shown(search).toString().endsWith("数据请求失败，点击页面重试]"));
    }
}
