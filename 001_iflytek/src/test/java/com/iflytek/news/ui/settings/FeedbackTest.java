/*
 * Opens the feedback screen from the settings tab and taps commit with no text, expecting the
 * refusal toast. It then fills the suggestion and contact fields, expecting the success toast and
 * a cleared suggestion field.
 */
package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Feedback, opened from the settings tab, is refused when empty, and otherwise reaches the news server. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void emptyIsRefusedTextIsSubmitted() throws Exception {
        Home home = UserSteps.startSettingsTab();
        UserSteps.find(home.getWindow().getDecorView(), SuggestSettingView.class, null).performClick();
        NewsSuggestActivity activity = (NewsSuggestActivity) UserSteps.open(home);
        activity.findViewById(R.id.news_suggest_btn_commit).performClick();
        // Runs the main-looper work the click posted, so the toast is there to read.
        ShadowLooper.idleMainLooper();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.news_suggest_edittext_suggestion)).setText("字太小");
        ((EditText) activity.findViewById(R.id.news_suggest_edittext_contacts)).setText("10000");
        activity.findViewById(R.id.news_suggest_btn_commit).performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, running main-looper work each time,
        // because the server's answer arrives later. The loop stops as soon as the success toast
        // shows.
        for (int i = 0; i < 100 && !"提交成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.news_suggest_edittext_suggestion)).getText().toString());
    }
}
