package com.iflytek.news.business.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.iflytek.common.settings.SettingsManager;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A push message becomes a notification while the news push setting is on, and none when it is
 * off.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void messageIsNotifiedOnlyWhilePushIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushController.getInstance().initPush();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        UMessage message = new UMessage(new JSONObject(
                "{\"msg_id\":\"m1\",\"body\":{\"title\":\"Title\",\"text\":\"Text\",\"ticker\":\"Ticker\"}}"));

        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, message);
        assertEquals(1, shadowOf(manager).size());

        SettingsManager.getInstance().putBoolean("SETTING_NEWS_PUSH", false);
        UMessage second = new UMessage(new JSONObject("{\"msg_id\":\"m2\",\"body\":{\"title\":\"T2\",\"text\":\"X2\"}}"));
        PushAgent.getInstance(app).getMessageHandler().handleMessage(app, second);
        assertEquals(1, shadowOf(manager).size());
    }
}
