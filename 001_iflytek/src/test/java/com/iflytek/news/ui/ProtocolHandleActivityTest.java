package com.iflytek.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.newsdetail.NewsDetailRequestManager;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;
import com.iflytek.news.ui.subscribes.SubscribeNewsActivity;
import com.iflytek.news.ui.thumb.ThumbPreviewActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * dubao:// links opened through ProtocolHandleActivity reach their screens (through Home for a
 * detail or a channel); a link no handler takes opens Home. Home acts on each entry action.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtocolHandleActivityTest {

    /**
     * A picture-viewer link for article 50001 at index 0. It is reused from inside the article's
     * page, from outside, and with its index made non-numeric.
     */
    private static final String THUMB = "dubao://view?location=newsthumb&entry=detailweb&index=0&docId=50001";

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Builds the handler for the link. The started intent is looked for first on the application
     * and then on the activity's own shadow, whichever one recorded it.
     */
    private static Intent open(String link) {
        ProtocolHandleActivity activity = Robolectric.buildActivity(ProtocolHandleActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return started != null ? started : shadowOf(activity).getNextStartedActivity();
    }

    /** Builds the screen the intent starts, then each screen the app starts after it, until one of the type shows (bounded). */
    private static <T extends Activity> T reach(Intent intent, Class<T> screen) throws Exception {
        // One-element arrays let the polling lambda carry the current top screen and the next
        // intent between rounds.
        Activity[] top = {null};
        Intent[] next = {intent};
        UserSteps.waitUntil(() -> {
            // A null next intent means nothing new was started since the last round, so the last
            // built screen stays on top.
            if (next[0] != null) {
                // Explicit intents name their class. Implicit ones, like Home's entry actions, are
                // resolved through the manifest.
                String name = next[0].getComponent() != null ? next[0].getComponent().getClassName()
                        : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0).activityInfo.name;
                top[0] = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next[0]).setup().get();
            }
            // Read after building, so that the screen just built may have started the next one.
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return screen.isInstance(top[0]);
        });
        // The message names the screen actually reached, which helps when the chain stopped
        // somewhere else.
        assertTrue(screen.getSimpleName() + " shows, not " + top[0], screen.isInstance(top[0]));
        return screen.cast(top[0]);
    }

    @Test
    public void linksAndEntriesReachTheirScreensAndOthersOpenHome() throws Exception {
        // The detail link goes to Home, which fetches the article (1009) and opens its page.
        NewsDetailActivity detail = reach(open("dubao://opendetail?entry=push&location=newsdetail&docId=50001"),
                NewsDetailActivity.class);
        // The article arrives as a serialized NewsInfo, and its id matches the link's docId.
        assertEquals("50001", ((NewsInfo) detail.getIntent().getSerializableExtra("EXTRA_NEWS_INFO")).getNewsId());
        UserSteps.snap(detail.getWindow().getDecorView(), "deeplink_detail");

        // The article's page links its pictures; the link opens them from the page and from outside.
        WebView page = UserSteps.find(detail.getWindow().getDecorView(), WebView.class, null);
        // Calling the page's WebViewClient with the link stands for a tap inside the article. The
        // activity it starts is then followed to the picture viewer.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, THUMB);
        assertEquals("50001", ((NewsInfo) reach(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(),
                ThumbPreviewActivity.class).getIntent().getSerializableExtra("EXTRA_NEWS_INFO")).getNewsId());
        ThumbPreviewActivity pictures = reach(open(THUMB), ThumbPreviewActivity.class);
        UserSteps.snap(pictures.getWindow().getDecorView(), "deeplink_thumb");
        // "1/1" shows the viewer opened at the first picture of an article that has one picture.
        assertEquals("1/1", ((TextView) pictures.findViewById(R.id.news_thumb_action_page_index)).getText().toString());

        reach(open("dubao://openhome?entry=push&location=newslist"), Home.class);
        Intent channel = open("dubao://view?entry=push&location=newschannel&channel=1000003");
        // The channel link carries the channel id as the channel_id extra.
        assertEquals("1000003", channel.getStringExtra("channel_id"));
        Home home = reach(channel, Home.class);
        // Home counts as ready once the splash view is gone and a headline from that channel's
        // list is on screen.
        assertTrue(UserSteps.waitUntil(() -> home.findViewById(R.id.splashview) == null
                && UserSteps.find(home.getWindow().getDecorView(), TextView.class, "新款笔记本电脑评测") != null));
        UserSteps.snap(home.getWindow().getDecorView(), "deeplink_channel");
        // The subscription link carries subId and a percent-encoded name, and only the id is
        // checked here.
        assertEquals("100006", ((SubscribeItem) reach(open("dubao://view?entry=detailweb&location=newssubscription&subId=100006&subName=%E7%A7%91%E6%8A%80%E6%97%A5%E6%8A%A5"),
                SubscribeNewsActivity.class).getIntent().getSerializableExtra("EXTRA_SUBSCRIBE_ITEM")).getId());
        reach(open("dubao://broadcast?entry=newslist&location=newslist&docId=50001"), BroadcastActivity.class);

        // A source named with a percent sign keeps its name; a picture link whose index is no number opens Home.
        assertEquals("100%", ((SubscribeItem) reach(open("dubao://view?entry=detailweb&location=newssubscription&subId=100006&subName=100%25"),
                SubscribeNewsActivity.class).getIntent().getSerializableExtra("EXTRA_SUBSCRIBE_ITEM")).getName());
        reach(open(THUMB.replace("index=0", "index=first")), Home.class);

        // Links no handler takes open Home.
        assertEquals(Home.class.getName(), open("dubao://nowhere?entry=push&location=newslist").getComponent().getClassName());
        // An opendetail link without a docId is one of the links no handler takes.
        assertEquals(Home.class.getName(), open("dubao://opendetail?entry=push&location=newsdetail").getComponent().getClassName());

        // Home acts on the picture and broadcast entries as well.
        NewsDetailRequestManager articles = NewsDetailRequestManager.getInstance(RuntimeEnvironment.getApplication());
        articles.requestNewsInfo2("50002");
        // The article is fetched first so that getNews has a NewsInfo to put into the entry
        // intent.
        UserSteps.waitUntil(() -> articles.hasNews("50002"));
        // The ENTER_THUMB action carries no class, so reach resolves it through the manifest and
        // follows the chain from there.
        ThumbPreviewActivity thumb = reach(new Intent("com.iflytek.news.ENTER_THUMB")
                .putExtra("EXTRA_NEWS_INFO", articles.getNews("50002")).putExtra("EXTRA_INDEX", 2), ThumbPreviewActivity.class);
        // The view pager sitting on item 2 shows that EXTRA_INDEX was carried through to the
        // viewer.
        assertEquals(2, ((ViewPager) thumb.findViewById(R.id.news_thumb_viewpager)).getCurrentItem());
        reach(new Intent("com.iflytek.news.ENTER_BROADCAST"), BroadcastActivity.class);
    }
}
