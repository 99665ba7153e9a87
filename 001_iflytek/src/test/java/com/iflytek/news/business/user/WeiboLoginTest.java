package com.iflytek.news.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A Weibo sign-in the server does not know yet fetches the user from Weibo (stand-in) and
 * registers it ("wb" + uid); the screen reports success and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeiboLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void unknownUserIsRegisteredFromWeibo() throws Exception {
        WeiboLoginActivity activity = Robolectric.buildActivity(WeiboLoginActivity.class).setup().get();
        for (int i = 0; i < 100 && UserSessions.getInstance().isAnonymous(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper();
        assertTrue(UserSessions.getInstance().getUser().getUserId().startsWith("wb"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
