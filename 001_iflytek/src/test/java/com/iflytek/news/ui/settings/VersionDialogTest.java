/*
 * Taps the common settings entry and checks that the version offer dialog shows its three buttons
 * inside its window, then closes it with cancel. On the common settings screen it runs the manual
 * check and taps update, expecting a view intent to the download link. Next it sets the package's
 * versionName to the offered version and then to a higher one. Each time it runs the check again
 * and expects the up-to-date hint with a single close button. assertInside backs each visibility
 * check with the view's laid-out bounds.
 */
package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The manual check from common settings shows the newer version the server offers and
 * "update" opens its download link; once the app is that version, the dialog says it is the latest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VersionDialogTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void updateOpensDownloadLinkLatestSaysSo() throws Exception {
        Home home = UserSteps.startSettingsTab();
        UserSteps.find(home.getWindow().getDecorView(), CommonSettingItemView.class, null).performClick();
        // the check at start offers the server's version; 取消 closes it
        Dialog offer = ShadowDialog.getLatestDialog();
        for (String button : new String[] {"立即升级", "忽略该版本", "取消"}) {
            assertInside(offer, UserSteps.find(offer.getWindow().getDecorView(), TextView.class, button));
        }
        UserSteps.tap(offer.getWindow().getDecorView(), "取消");
        assertFalse(offer.isShowing());
        CommonSetActivity settings = (CommonSetActivity) UserSteps.open(home);
        final VersionCheckView check = UserSteps.find(settings.getWindow().getDecorView(), VersionCheckView.class, null);
        // A one-element array lets the lambda below store the view it finds, since a captured
        // local must be effectively final.
        final TextView[] update = new TextView[1];
        check.performClick();
        final Dialog dialog = ShadowDialog.getLatestDialog();
        UserSteps.waitUntil(() -> (update[0] = UserSteps.find(dialog.getWindow().getDecorView(), TextView.class, "立即升级")) != null);
        assertNotNull(update[0]);
        assertInside(dialog, update[0]);
        assertInside(dialog, dialog.findViewById(R.id.version_detail));
        UserSteps.snap(dialog.getWindow().getDecorView(), "version-dialog");
        update[0].performClick();
        // Running the main looper lets the click's work record the started activity before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://download.example/news-2.0.apk", open.getDataString());

        // the app (manifest 1.0) at the server's version, then newer than it: nothing to offer
        for (String version : new String[] {"2.0", "3.0"}) {
            // Changing versionName through the shadow package manager makes the app see itself at
            // that version. 2.0 equals the offered version and 3.0 is above it, and both must
            // yield no offer.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = version;
            check.performClick();
            final Dialog latest = ShadowDialog.getLatestDialog();
            UserSteps.waitUntil(() -> latest.findViewById(R.id.hint_area).isShown());
            assertEquals("已是最新版本", ((TextView) latest.findViewById(R.id.hint_area)).getText().toString());
            TextView close = UserSteps.find(latest.getWindow().getDecorView(), TextView.class, "知道啦");
            assertInside(latest, close);
            // The up-to-date dialog must not also show a confirm button.
            assertNull(UserSteps.find(latest.getWindow().getDecorView(), TextView.class, "确定"));
            close.performClick();
            assertFalse(latest.isShowing());
        }
    }

    /** The view is laid out with a height inside the dialog's window, where a user sees and taps it. */
    private static void assertInside(Dialog dialog, View view) {
        // getLocationInWindow fills at with the view's x and y in the dialog window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = dialog.getWindow().getDecorView();
        // Worked case: a view at 10,20 sized 100 by 40 in a 300 by 500 window passes, since 10 +
        // 100 ≤ 300 and 20 + 40 ≤ 500. A view with height 0, or one running past the right or
        // bottom edge, fails with its position in the message.
        assertTrue(view + " at " + at[0] + "," + at[1], view.getHeight() > 0 && at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }
}
