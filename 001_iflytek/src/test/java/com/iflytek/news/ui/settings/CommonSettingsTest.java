package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.UidCache;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 33 and 40: common settings' push switch persists; a long press on the uid copies it. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void pushSwitchPersistsAndUidIsCopied() throws Exception {
        UidCache.getInstance().requestUid(null);
        for (int i = 0; i < 100 && TextUtils.isEmpty(UidCache.getInstance().getUid()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String uid = UidCache.getInstance().getUid();
        CommonSetActivity activity = Robolectric.buildActivity(CommonSetActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();

        TextView uidView = find(root, TextView.class, uid);
        assertNotNull(uidView);
        uidView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        NewsPushSettingView push = find(root, NewsPushSettingView.class, null);
        assertTrue(SettingsManager.getInstance().getBoolean("SETTING_NEWS_PUSH", true));
        find(push, ImageView.class, null).performClick();
        assertFalse(SettingsManager.getInstance().getBoolean("SETTING_NEWS_PUSH", true));
        NewsPushSettingView reopened = find(Robolectric.buildActivity(CommonSetActivity.class).setup().get()
                .getWindow().getDecorView(), NewsPushSettingView.class, null);
        assertFalse(reopened.pushEnabled);
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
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
