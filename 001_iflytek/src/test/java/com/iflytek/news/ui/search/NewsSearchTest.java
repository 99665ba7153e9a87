package com.iflytek.news.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.iflytek.news.R;
import com.iflytek.news.ui.subscribes.DiscoverTest;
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

/** Job 28: the search tab's box opens the search page; a query lists matching articles (1010). */
@RunWith(RobolectricTestRunner.class)
public class NewsSearchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    static List<String> shown(Activity activity) {
        List<String> shown = new ArrayList<String>();
        DiscoverTest.texts(activity.findViewById(R.id.news_search_result_linearlayout), shown);
        DiscoverTest.texts(activity.findViewById(R.id.news_search_loading_view), shown);
        return shown;
    }

    static void submit(Activity activity, String query) throws Exception {
        EditText input = (EditText) activity.findViewById(R.id.txtview_search_text_input_box);
        input.setText(query);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SubscribeTabTest.idle(1500);
    }

    @Test
    public void queryListsMatchesNoMatchShowsEmptyAndEmptyIsRefused() throws Exception {
        Activity home = SubscribeTabTest.home();
        home.findViewById(R.id.search_menu_item).performClick();
        SubscribeTabTest.idle(500);
        home.findViewById(R.id.txtview_search_text_input_box).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(NewsSearchActivity.class.getName(), open.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(NewsSearchActivity.class, open).setup().get();
        SubscribeTabTest.idle(500);
        assertEquals("[文章, 视频, 图片, 订阅号]", shown(search).toString());

        // the articles tab: the first page of the articles whose title holds the word, newest first
        submit(search, "新");
        assertEquals("[文章, 视频, 图片, 订阅号, 小飞读报, 合肥新开三条公交线, 科技日报, 新款笔记本电脑评测, 数码前沿, "
                + "高铁新线今日开通, 科技日报, 更新完成]", shown(search).toString());

        submit(search, "火星");
        assertTrue(shown(search).toString().endsWith("没有相关搜索结果]"));

        // an empty query sends nothing and is answered as a failed request
        submit(search, "");
        assertTrue(shown(search).toString().endsWith("数据请求失败，点击页面重试]"));
    }
}
