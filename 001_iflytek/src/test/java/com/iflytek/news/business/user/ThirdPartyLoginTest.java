package com.iflytek.news.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.LogoutSettingView;
import com.iflytek.news.ui.settings.UserPanelView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 23: from the settings tab's user panel, QQ signs in through its stand-in and the news server
 * (LoginRequest); the panel shows the user; logout clears the session and lasts past a restart.
 * A WeChat sign-in that fails shows the code's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThirdPartyLoginTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void qqAndWeChatLoginShowUserLogoutLasts() throws Exception {
        Home home = UserSteps.startSettingsTab();
        View root = home.getWindow().getDecorView();
        UserPanelView panel = UserSteps.find(root, UserPanelView.class, null);
        TextView nick = (TextView) panel.findViewById(R.id.nick_name);

        panel.findViewById(R.id.qq_login_btn).performClick();
        assertTrue(UserSteps.waitUntil(() -> nick.isShown()));
        assertTrue(UserSessions.getInstance().getUser().getUserId().startsWith("qq"));
        assertEquals(UserSessions.getInstance().getUser().getNickName(), nick.getText().toString());
        assertFalse(new UserSessionManagerImpl((byte) 0).isAnonymous());
        UserSteps.snap((View) panel.getParent().getParent().getParent(), "settings-tab-signed-in");

        logout(root);
        assertFalse(nick.isShown());
        assertTrue(new UserSessionManagerImpl((byte) 0).isAnonymous());

        // WeChat: its login screen asks the stand-in, whose code comes back through WXEntryActivity
        // and WXLoginProcessActivity to the news server; a code the server does not know sends
        // the app to WeChat's own token service, out of reach here, so the sign-in fails and says so.
        panel.findViewById(R.id.weixin_login_btn).performClick();
        UserSteps.follow();
        assertTrue(UserSteps.waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(UserSessions.getInstance().isAnonymous());
    }

    /** Taps the logout entry, shown while signed in, and confirms. */
    private static void logout(View root) throws Exception {
        ShadowLooper.idleMainLooper();
        UserSteps.find(root, LogoutSettingView.class, null).performClick();
        UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "退出").performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(UserSessions.getInstance().isAnonymous());
    }
}
