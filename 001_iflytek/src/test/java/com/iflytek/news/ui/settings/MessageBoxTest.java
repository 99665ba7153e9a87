/*
 * Signs in, comments on article 50004 and has the server post another user's reply. It then starts
 * the notice service by hand from the intent the app recorded. The test waits for the message box
 * entry's red dot and the two stored dot flags. It taps the entry and checks that the dot and both
 * flags clear. Finally it looks in the opened message box for the reply, the original comment and
 * the replier's id. The service is destroyed at the end so its work does not outlive the test.
 */
package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.notice.NoticeService;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in reader comments and another reader answers; the notice service the app
 * started polls the server (3001) and lights the message box's red dot; the message box lists the
 * answer (3002).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageBoxTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void answerToMyCommentLightsTheDotAndIsListed() throws Exception {
        Home home = UserSteps.signIn();
        MessageBoxEntryView entry = UserSteps.find(home.getWindow().getDecorView(), MessageBoxEntryView.class, null);
        // The dot starts hidden, so its later showing must come from the notice service's poll.
        assertEquals(View.INVISIBLE, entry.redDotView.getVisibility());
        Activity detail = UserSteps.openArticle(home, "50004");
        detail.findViewById(R.id.comment_text_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.comment_text)).setText("利率又变了");
        ShadowDialog.getLatestDialog().findViewById(R.id.commit_btn).performClick();
        // Waiting until the comment text appears on the detail screen makes sure the server holds
        // it before the reply is posted to it.
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(detail.getWindow().getDecorView(), TextView.class, "利率又变了") != null));
        NewsServer.replyAs("u900001", "50004", "确实如此");

        // The app started the service at start-up; the system creates it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Robolectric records started services without running them. Building from the recorded
        // intent, then calling create and startCommand with flags 0 and start id 1, gives the
        // service its first start.
        ServiceController<NoticeService> service = Robolectric.buildService(NoticeService.class, started).create().startCommand(0, 1);
        assertTrue(UserSteps.waitUntil(() -> entry.redDotView.getVisibility() == View.VISIBLE));
        UserSteps.snap((View) entry.getParent().getParent().getParent(), "settings-red-dot");
        // the news tab keeps both dots for later screens (the settings entry reads its flag when built)
        assertTrue(UserSteps.waitUntil(() -> dot(RedDotPreferences.KEY_SHOW_MESSAGE_RED_DOT_HOME)
                && dot(RedDotPreferences.KEY_SHOW_MESSAGE_RED_DOT_SETTING)));

        entry.performClick();
        assertEquals(View.INVISIBLE, entry.redDotView.getVisibility());
        // Both flags read false with default false, so the tap either cleared them or removed
        // them.
        assertFalse(dot(RedDotPreferences.KEY_SHOW_MESSAGE_RED_DOT_HOME) || dot(RedDotPreferences.KEY_SHOW_MESSAGE_RED_DOT_SETTING));
        Activity box = UserSteps.open(home);
        assertTrue(box instanceof MessageBoxActivity);
        assertTrue(UserSteps.waitUntil(() -> UserSteps.find(box.getWindow().getDecorView(), TextView.class, "确实如此") != null));
        assertNotNull(UserSteps.find(box.getWindow().getDecorView(), TextView.class, "利率又变了"));
        assertNotNull(UserSteps.find(box.getWindow().getDecorView(), TextView.class, "u900001"));
        UserSteps.snap(box.getWindow().getDecorView(), "message-box");
        service.destroy();
    }

    /**
     * An absent key reads as false, meaning no dot.
     */
    private static boolean dot(String key) {
        return SettingsManager.getInstance().getBoolean2(key, false);
    }
}
