package com.iflytek.news.ui.subscribes;

import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.ui.ProtocolHandleActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** A source's page (5005) from my list and from a dubao:// link; follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class SourcePageTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Reads names from the presenter's current list rather than from the screen, so it does not
     * need the tab to be shown.
     */
    private static List<String> names() {
        List<String> names = new ArrayList<String>();
        for (com.iflytek.news.business.subscribe.model.SubscribeItem item : SubscribePresenter.getInstance().getMySubscribes()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void sourcePageShowsNewsAndTogglesMyList() throws Exception {
        Activity home = SubscribeTabTest.home();
        home.findViewById(R.id.subscribe_menu_item).performClick();
        SubscribeTabTest.idle(1000);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.user_subscribe);
        // The first child of the tab's list is its first source; tapping its root starts the
        // source page, which Robolectric records as the next started intent.
        list.getChildAt(0).findViewById(R.id.subscribe_root).performClick();
        Intent open = Shadows.shadowOf(home).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(SubscribeNewsActivity.class, open).setup().get();
        SubscribeTabTest.idle(2000);
        UserSteps.snap(page.getWindow().getDecorView(), "subscribe-source");
        List<String> shown = new ArrayList<String>();
        UserSteps.texts(page.getWindow().getDecorView(), shown);
        // a default source of my list is followed on the server too (5005); unfollowed, it leaves the tab
        assertEquals("[新华网, 暂无数据]", shown.toString());
        ((View) page.findViewById(R.id.txtview_subscribe_action_text).getParent()).performClick();
        SubscribeTabTest.idle(1000);
        // A VISIBLE action label means the source is no longer followed; the followed state hides
        // it, as the later checks show.
        assertEquals(View.VISIBLE, page.findViewById(R.id.txtview_subscribe_action_text).getVisibility());
        assertFalse(SubscribeTabTest.names(list).contains("新华网"));
        // serverList sends a new request, so this checks that the unfollow reached the server, not
        // just the local list.
        assertFalse(SubscribeTabTest.serverList().contains("100013"));

        // a link names a source that is not mine: its articles, newest first; follow it, then unfollow it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "dubao://view?entry=detailweb&location=newssubscription&subId=100006&subName=%E7%A7%91%E6%8A%80%E6%97%A5%E6%8A%A5"));
        Robolectric.buildActivity(ProtocolHandleActivity.class, link).setup();
        SubscribeTabTest.idle(500);
        // The handler can start other activities first, so started intents are read from the
        // application one by one until the source page's intent comes up.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (!SubscribeNewsActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity linked = Robolectric.buildActivity(SubscribeNewsActivity.class, next).setup().get();
        SubscribeTabTest.idle(2000);
        shown.clear();
        UserSteps.texts(linked.getWindow().getDecorView(), shown);
        // The whole list is the failure message, so a failure shows what was on screen; only its
        // start is checked.
        assertTrue(shown.toString(), shown.toString().startsWith("[科技日报, 关注, 合肥新开三条公交线, 科技日报, 机器人走进课堂"));

        // The same view is clicked twice below, so the page first follows the source and then
        // unfollows it.
        View follow = (View) linked.findViewById(R.id.txtview_subscribe_action_text).getParent();
        follow.performClick();
        SubscribeTabTest.idle(1000);
        assertEquals(View.GONE, linked.findViewById(R.id.txtview_subscribe_action_text).getVisibility());
        // names() reads the presenter, so this shows the follow reached my list without the tab on
        // screen.
        assertTrue(names().contains("科技日报"));
        assertTrue(SubscribeTabTest.serverList().contains("100006"));

        follow.performClick();
        SubscribeTabTest.idle(1000);
        assertEquals(View.VISIBLE, linked.findViewById(R.id.txtview_subscribe_action_text).getVisibility());
        assertFalse(names().contains("科技日报"));
        assertFalse(SubscribeTabTest.serverList().contains("100006"));
    }
}
