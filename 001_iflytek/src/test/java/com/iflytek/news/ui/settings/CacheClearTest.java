package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 33: the clear-cache item shows the size of the image cache and empties it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheClearTest {

    @Test
    public void showsSizeThenClears() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SkinManagerImpl.getInstance().setContext(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File cached = new File(AppFileUtils.getCacheDir(app), "image.0");
        FileOutputStream out = new FileOutputStream(cached);
        out.write(new byte[1536 * 1024]);
        out.close();

        CacheClearView item = new CacheClearView(app);
        List<TextView> texts = new ArrayList<TextView>();
        collect(item, texts);
        TextView size = texts.get(1);
        TextView clear = texts.get(2);
        waitFor(size, "1.5MB");
        assertEquals("1.5MB", size.getText().toString());

        clear.performClick();
        assertEquals("0MB", size.getText().toString());
        assertFalse(clear.isEnabled());
        for (int i = 0; i < 100 && cached.exists(); i++) {
            Thread.sleep(50);
        }
        assertFalse(cached.exists());
    }

    private static void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 100 && !text.contentEquals(view.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
