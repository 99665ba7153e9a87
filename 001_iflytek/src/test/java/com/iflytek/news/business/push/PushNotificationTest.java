package com.iflytek.news.business.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.ProtocolHandleActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.CommonSetActivity;
import com.iflytek.news.ui.settings.CommonSettingItemView;
import com.iflytek.news.ui.settings.NewsPushSettingView;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import newsserver.NewsServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A push message handed to the push service becomes a notification; tapping it opens its
 * dubao:// link; with the push switch of common settings off, a message shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void messageNotifiesAndOpensItsLinkUnlessSwitchedOff() throws Exception {
        Home home = UserSteps.startHome();
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"body\":{\"title\":\"早间新闻\","
                + "\"text\":\"新型电池充电只需五分钟\",\"custom\":\"open_newsdetail\"},\"extra\":{\"newsid\":\"50001\"}}"));
        // The message is handed to the handler directly, so exactly one notification exists
        // afterwards.
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        assertEquals(1, shadowOf(notifications).size());
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("早间新闻", shown.extras.getString(Notification.EXTRA_TITLE));

        // The started intent's host and the id it contains match the message's custom value and
        // its newsid extra.
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("dubao", link.getData().getScheme());
        assertEquals("opendetail", link.getData().getHost());
        assertTrue(link.getDataString().contains("50001"));
        // Resolving through the package manager checks the manifest's intent filter for the dubao
        // scheme, not just the fields of the intent itself.
        assertEquals(ProtocolHandleActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity handler = Robolectric.buildActivity(ProtocolHandleActivity.class, link).setup().get();
        // The handler's work is posted, so the main looper is idled before reading what it
        // started.
        ShadowLooper.idleMainLooper();
        Intent detail = shadowOf(app).getNextStartedActivity();
        // The detail is reached through Home, with the id under news_id, rather than straight
        // through a detail screen.
        assertEquals("50001", detail.getStringExtra("news_id"));
        assertEquals(Home.class.getName(), app.getPackageManager().resolveActivity(detail, 0).activityInfo.name);

        // The user turns news push off in common settings; the next message shows nothing.
        home.findViewById(com.iflytek.news.R.id.setting_menu_item).performClick();
        // Lets the tab switch finish before the settings entry is looked up.
        ShadowLooper.idleMainLooper();
        UserSteps.find(home.getWindow().getDecorView(), CommonSettingItemView.class, null).performClick();
        // UserSteps.open hands back the screen the click started, cast here to the common settings
        // activity.
        CommonSetActivity settings = (CommonSetActivity) UserSteps.open(home);
        NewsPushSettingView push = UserSteps.find(settings.getWindow().getDecorView(), NewsPushSettingView.class, null);
        // The ImageView inside the push setting view acts as the switch, and one click turns push
        // off.
        UserSteps.find(push, ImageView.class, null).performClick();
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        // The count stays at one: the earlier notification remains and no new one is added.
        assertEquals(1, shadowOf(notifications).size());
    }
}
