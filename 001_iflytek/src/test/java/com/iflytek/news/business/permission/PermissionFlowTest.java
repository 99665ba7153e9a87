/*
 * Drives the home screen under Robolectric against the local news server. A helper taps the search
 * tab's voice button, captures the permission screen that the tap starts, builds that screen, and
 * feeds it a grant or a denial. The test runs the denial first and the grant second. The order
 * matters because the grant stays on the application for the rest of the test.
 */
package com.iflytek.news.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.RequestPermissionActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.speech.reco.RecoDialog;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The search tab's mic needs RECORD_AUDIO and asks through RequestPermissionActivity;
 * denied shows the code's message and records nothing, granted opens the voice input.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {

    /**
     * Started once for the class, before the test builds Home.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** Taps the mic of the search tab's box and answers the permission screen it opens. */
    private static void tapMic(Home home, boolean grant) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What was started before (the last screen's own permission request) is not this tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.image_view_voice_search_btn).performClick();
        Intent[] started = new Intent[1];
        // The start may come after background work, so it is polled. The one-element array carries
        // the intent out of the lambda, since a lambda can only capture effectively final locals.
        assertTrue(UserSteps.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
        Intent intent = started[0];
        assertEquals(RequestPermissionActivity.class.getName(), intent.getComponent().getClassName());
        // The permission screen is built from the captured intent, so it sees the same extras. Its
        // own request is what the shadow then records as the last requested permission.
        RequestPermissionActivity screen = Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup().get();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        if (grant) {
            // The permission is granted on the application before the result is delivered, so any
            // later permission check agrees with the result passed to the callback.
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        // The request code is taken from the recorded request, so the screen matches the answer to
        // the request it made itself.
        screen.onRequestPermissionsResult(shadowOf(screen).getLastRequestedPermission().requestCode, asked,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // The screen finishes after handling the answer, possibly through posted work, hence the
        // wait before the assert.
        UserSteps.waitUntil(() -> screen.isFinishing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void micAsksDeniedSaysSoGrantedOpensVoiceInput() throws Exception {
        Home home = UserSteps.startHome();
        home.findViewById(R.id.search_menu_item).performClick();
        UserSteps.waitUntil(() -> true);

        tapMic(home, false);
        // A denial is checked two ways: by the latest toast text, and by the latest dialog not
        // being the voice dialog.
        assertEquals("没有录音权限", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof RecoDialog);

        tapMic(home, true);
        // After the grant, the latest dialog is the voice input and it is showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RecoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        UserSteps.snap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "permission-granted-voice-input");
    }
}
