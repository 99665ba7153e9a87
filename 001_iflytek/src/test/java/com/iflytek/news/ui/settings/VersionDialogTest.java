package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job 35: the manual check from common settings shows the newer version and "update" opens its download link. */
@RunWith(RobolectricTestRunner.class)
public class VersionDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void updateOpensDownloadLink() throws Exception {
        CommonSetActivity activity = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        find(activity.getWindow().getDecorView(), VersionCheckView.class, null).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            update = find(dialog.getWindow().getDecorView(), TextView.class, "立即升级");
        }
        assertNotNull(update);
        update.performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://download.example/news-2.0.apk", open.getDataString());
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown() && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
