package com.iflytek.news.business.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * From the settings tab's user panel, QQ signs in through its stand-in and the news server
 * (LoginRequest); the panel shows the user; logout clears the session and lasts past a restart.
 * WeChat signs in through its stand-in, WeChat's token service and the news server; a refused
 * code shows the code's message.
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
        // to WXLoginProcessActivity; the news server knows no user by a code, so the app trades
        // the code for a token and the user at WeChat's https service (the stand-in's, answered
        // by the stub server) and registers "wx" + unionid with the news server.
        panel.findViewById(R.id.weixin_login_btn).performClick();
        Activity process = UserSteps.follow();
        assertTrue(UserSteps.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(UserSessions.getInstance().getUser().getUserId().startsWith("wx"));
        assertTrue(UserSteps.waitUntil(() -> nick.isShown() && nick.getText().toString().startsWith("微信")));
        UserSteps.snap((View) panel.getParent().getParent().getParent(), "settings-tab-wechat");
        logout(root);

        // a code is good once: the same code again is refused by WeChat's service, and the app says so
        ShadowToast.reset();
        Robolectric.buildActivity(process.getClass(), process.getIntent()).setup();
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
