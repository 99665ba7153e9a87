package com.iflytek.news.base.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.GridView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 22: the share button of an article's detail lists the apps that take text and sends the
 * chosen one its title and link; WeChat goes through its stand-in, which answers at WXEntryActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemShareTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void systemShareSendsTitleAndLink() throws Exception {
        Activity detail = UserSteps.openArticle(UserSteps.startHome(), "50001");
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        shadowOf(detail.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(detail.getPackageManager()).addIntentFilterForActivity(mail, filter);

        detail.findViewById(R.id.share_btn).performClick();
        Intent grid = null;
        for (int i = 0; i < 100 && grid == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            grid = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(ShareActivity.class.getName(), grid.getComponent().getClassName());

        ShareActivity share = choose(grid, "com.example.mail");
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(mail, sent.getComponent());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("新型电池充电只需五分钟") && text.contains("http://news.example/article/50001.html"));

        // WeChat is offered through the stand-in, which answers at the app's WXEntryActivity.
        detail.findViewById(R.id.share_btn).performClick();
        grid = null;
        for (int i = 0; i < 100 && grid == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            grid = shadowOf(detail).getNextStartedActivity();
        }
        choose(grid, "com.tencent.mm");
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.iflytek.news.wxapi.WXEntryActivity", answer.getComponent().getClassName());
        assertTrue(answer.hasExtra("_wxapi_command_type"));
    }

    /** Opens the share grid and taps the first target of that package. */
    private static ShareActivity choose(Intent grid, String packageName) {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, grid).setup().get();
        GridView targets = (GridView) share.findViewById(R.id.friend_share_grid_view);
        for (int i = 0; i < targets.getCount(); i++) {
            if (packageName.equals(((ShareActivityInfo) targets.getItemAtPosition(i)).getPackageName())) {
                targets.performItemClick(null, i, i);
                return share;
            }
        }
        throw new AssertionError(packageName + " not offered");
    }
}
