/*
 * Walks Home's subscriptions tab to its discover page, checks its texts in order, opens a category
 * from it and follows a source there. The follow is then confirmed in the tab's list of my sources
 * and in the list the server returns. Static helpers of SubscribeTabTest supply the Home activity,
 * the looper waits, the list's names and the server's list.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** Discover lists categories (5003), guess-you-like and a category's sources (5004). */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DiscoverTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void categoriesAndSourcesThenSubscribe() throws Exception {
        Activity home = SubscribeTabTest.home();
        home.findViewById(R.id.subscribe_menu_item).performClick();
        SubscribeTabTest.idle(1000);
        UserSteps.snap(home.getWindow().getDecorView(), "subscribe-tab");
        // The label is searched under the pager's parent rather than inside the pager, so it is
        // found among the views beside the pager.
        UserSteps.find((View) home.findViewById(R.id.subscribe_view_pager).getParent(), TextView.class, "发现").performClick();
        SubscribeTabTest.idle(2000);
        UserSteps.snap(home.getWindow().getDecorView(), "subscribe-discover");
        List<String> shown = new ArrayList<String>();
        // The assertion below compares the whole list as one string, so any extra, missing or
        // reordered text fails it.
        UserSteps.texts(home.findViewById(R.id.listview_subscribe_explore_root), shown);
        // guess-you-like: the sources I don't follow (5002), then the categories (5003)
        assertEquals("[换一换, 科技日报, 每天的科技新闻, 0人关注, 数码前沿, 手机、电脑和新玩意, 0人关注, 体育快讯, 赛事与比分, 0人关注, 分类, 科技, 体育, 财经]",
                shown.toString());

        ((View) UserSteps.find(home.findViewById(R.id.listview_subscribe_explore_root), TextView.class, "科技").getParent()).performClick();
        // Under Robolectric the click only records the intent; the category screen is built from
        // that intent so it gets the same extras.
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(CategorySubscribeListActivity.class.getName(), open.getComponent().getClassName());
        Activity category = Robolectric.buildActivity(CategorySubscribeListActivity.class, open).setup().get();
        SubscribeTabTest.idle(2000);
        UserSteps.snap(category.getWindow().getDecorView(), "subscribe-category");
        shown.clear();
        UserSteps.texts(category.getWindow().getDecorView(), shown);
        assertEquals("[科技, 太平洋电脑网, 科技日报, 关注, 数码前沿, 关注, 下拉刷新]", shown.toString());

        // follow 科技日报 (a default is followed already): my list gains it and goes to the server (5001)
        View item = UserSteps.find(category.getWindow().getDecorView(), TextView.class, "科技日报");
        // Climbs from the name's TextView to the first ancestor that holds the follow button,
        // which picks that source's own row.
        while (item.findViewById(R.id.category_sublist_action_view_parent) == null) {
            item = (View) item.getParent();
        }
        item.findViewById(R.id.category_sublist_action_view_parent).performClick();
        SubscribeTabTest.idle(1000);
        // The follow label turning GONE marks the row as followed.
        assertEquals(View.GONE, item.findViewById(R.id.txtview_subscribe_action_text).getVisibility());
        // The new source is added after the defaults and before the trailing add slot.
        assertEquals("[新华网, 界面, 腾讯娱乐, 太平洋电脑网, 新浪体育, 汽车之家, 百思不得姐, 科技日报, 添加]",
                SubscribeTabTest.names((RecyclerView) home.findViewById(R.id.user_subscribe)).toString());
        assertTrue(SubscribeTabTest.serverList().contains("100006"));
    }
}
