package com.iflytek.news.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.thirdpartylogin.qqapi.QQLoginManager;
import com.iflytek.news.ui.settings.UserPanelView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Job 23: QQ sign-in through the stand-in and the news server; the panel shows the user; logout lasts. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void qqLoginShowsUserAndLogoutSurvivesRestart() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        QQLoginManager.startLogin(activity);
        for (int i = 0; i < 100 && UserSessions.getInstance().isAnonymous(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        UserInfo2 user = UserSessions.getInstance().getUser();
        assertTrue(user.getUserId().startsWith("qq"));
        UserPanelView panel = new UserPanelView(activity);
        assertEquals(user.getNickName(), ((TextView) panel.findViewById(R.id.nick_name)).getText().toString());
        assertFalse(new UserSessionManagerImpl((byte) 0).isAnonymous());

        UserSessions.getInstance().logout();
        assertTrue(UserSessions.getInstance().isAnonymous());
        assertTrue(new UserSessionManagerImpl((byte) 0).isAnonymous());
    }
}
