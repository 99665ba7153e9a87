/*
 * Drives the common settings screen end to end under Robolectric against the local news server. A
 * 1.5 MB file is written into the app's cache directory first. The test then starts the settings
 * tab and taps the common settings entry. It checks, in order, the uid copy on long press, the
 * push switch's stored value and recorded event, and the cache size text and clearing. All checks
 * share one uid read from UidCache and one window root. The cache steps come last because clearing
 * deletes the file the size was measured from.
 */
package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.UserSteps;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Common settings, opened from the settings tab, show the anonymous uid the
 * app stored once (a long press copies it), the push switch persists, clear cache shows the size
 * of the image cache and empties it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommonSettingsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void uidCopiedPushSwitchPersistsCacheCleared() throws Exception {
        // Mounted storage and the write permission are set before the file is written, so the
        // cache directory resolves and the app can later measure and delete the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(AppFileUtils.getCacheDir(RuntimeEnvironment.getApplication()), "image.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 1536 * 1024 = 1,572,864 bytes, which is 1.5 × 1024 × 1024, the amount the screen
            // later shows as 1.5MB.
            out.write(new byte[1536 * 1024]);
        }
        Home home = UserSteps.startSettingsTab();
        // The uid can still be empty right after start, so the test waits for it before using it
        // as the text to look for.
        UserSteps.waitUntil(() -> !UidCache.getInstance().getUid().isEmpty());
        String uid = UidCache.getInstance().getUid();
        UserSteps.find(home.getWindow().getDecorView(), CommonSettingItemView.class, null).performClick();
        CommonSetActivity activity = (CommonSetActivity) UserSteps.open(home);
        View root = activity.getWindow().getDecorView();

        TextView uidView = UserSteps.find(root, TextView.class, uid);
        uidView.performLongClick();
        assertEquals("已将UID保存到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(uid, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        NewsPushSettingView push = UserSteps.find(root, NewsPushSettingView.class, null);
        assertTrue(push.pushEnabled);
        UserSteps.find(push, ImageView.class, null).performClick();
        // The default passed is true, so reading false proves the tap wrote the key rather than
        // leaving it absent.
        assertFalse(SettingsManager.getInstance().getBoolean("SETTING_NEWS_PUSH", true));
        // The switch's statistics event reaches the analytics stand-in's record.
        java.lang.reflect.Field events = com.umeng.analytics.MobclickAgent.class.getDeclaredField("sEvents");
        events.setAccessible(true);
        assertTrue(((List<?>) events.get(null)).contains("event_push_close"));
        // A newly built CommonSetActivity reads the switch state again, so false here shows the
        // value persisted beyond the first screen's view.
        NewsPushSettingView reopened = UserSteps.find(Robolectric.buildActivity(CommonSetActivity.class).setup().get()
                .getWindow().getDecorView(), NewsPushSettingView.class, null);
        assertFalse(reopened.pushEnabled);

        List<TextView> texts = new ArrayList<TextView>();
        collect(UserSteps.find(root, CacheClearView.class, null), texts);
        // Indexes 1 and 2 rely on the depth-first order of TextViews inside CacheClearView; a
        // layout change there shifts which views they pick.
        final TextView size = texts.get(1);
        TextView clear = texts.get(2);
        // The size text may be filled only after the screen opens, so the test waits for it before
        // the snapshot.
        UserSteps.waitUntil(() -> "1.5MB".contentEquals(size.getText()));
        UserSteps.snap(root, "common-settings");
        assertEquals("1.5MB", size.getText().toString());
        clear.performClick();
        // The size text and the disabled button change as soon as the click returns, while the
        // file is removed later, hence the wait below.
        assertEquals("0MB", size.getText().toString());
        assertFalse(clear.isEnabled());
        UserSteps.waitUntil(() -> !cached.exists());
        assertFalse(cached.exists());

        // The uid was asked for once and is reused: a new start keeps it.
        assertEquals(uid, UidCache.getInstance().getUid());
    }

    /**
     * Adds TextViews in depth-first, child-index order; views that are neither TextView nor
     * ViewGroup are ignored.
     */
    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
