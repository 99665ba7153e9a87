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

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import org.robolectric.shadows.ShadowLog;

/**
 * The share button of an article's detail lists the apps that take text and sends the
 * chosen one its title and link; WeChat, QQ and Weibo go through their adapters to the stand-ins,
 * whose outcome comes back to the app.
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

        ShareActivity share = shareTo(detail, "com.example.mail");
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(mail, sent.getComponent());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("新型电池充电只需五分钟") && text.contains("http://news.example/article/50001.html"));

        // WeChat, QQ and Weibo go through their adapters to the stand-ins; the app logs the outcome
        // each one answers with. WeChat answers at the app's WXEntryActivity, which closes.
        NewsLog.setEnabled(true);
        shareTo(detail, "com.tencent.mm");
        Activity answer = UserSteps.follow();
        assertEquals("com.iflytek.news.wxapi.WXEntryActivity", answer.getClass().getName());
        assertTrue(answer.isFinishing());

        // QQ is offered when its app is installed
        android.content.pm.PackageInfo qqApp = new android.content.pm.PackageInfo();
        qqApp.packageName = "com.tencent.mobileqq";
        qqApp.applicationInfo = new android.content.pm.ApplicationInfo();
        qqApp.applicationInfo.packageName = qqApp.packageName;
        shadowOf(detail.getPackageManager()).installPackage(qqApp);
        shareTo(detail, "com.tencent.mobileqq");
        UserSteps.waitUntil(() -> !ShadowLog.getLogsForTag("News_QQShareAdapter").isEmpty()
                && ShadowLog.getLogsForTag("News_QQShareAdapter").get(ShadowLog.getLogsForTag("News_QQShareAdapter").size() - 1).msg.startsWith("on"));
        List<ShadowLog.LogItem> qq = ShadowLog.getLogsForTag("News_QQShareAdapter");
        assertEquals("onComplete() result = {\"ret\":0}", qq.get(qq.size() - 1).msg);

        // Weibo answers at WeiboSharePostProcessActivity, which hands the response on and closes
        shareTo(detail, "com.sina.weibo");
        answer = UserSteps.follow();
        assertEquals(WeiboSharePostProcessActivity.class, answer.getClass());
        assertTrue(answer.isFinishing());
        List<ShadowLog.LogItem> weibo = ShadowLog.getLogsForTag("News_WeiboSharePostProcessActivity");
        assertTrue(weibo.get(weibo.size() - 1).msg, weibo.get(weibo.size() - 1).msg.startsWith("onResponse()"));
    }

    /** Taps the detail's share button and, in the grid it opens, the first target of that package. */
    private static ShareActivity shareTo(Activity detail, String packageName) throws Exception {
        detail.findViewById(R.id.share_btn).performClick();
        Intent[] grid = new Intent[1];
        assertTrue(UserSteps.waitUntil(() -> (grid[0] = shadowOf(detail).getNextStartedActivity()) != null));
        assertEquals(ShareActivity.class.getName(), grid[0].getComponent().getClassName());
        return choose(grid[0], packageName);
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
