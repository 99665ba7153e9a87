package com.iflytek.news.business.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.iflytek.news.ui.RequestPermissionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 39: a permission asked through RequestPermissionActivity; granted or denied reaches the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionFlowTest {
    private final StringBuilder outcome = new StringBuilder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PermissionHelper.init(app);
    }

    /** Asks for RECORD_AUDIO, answers the screen's request with the given result. */
    private void ask(boolean grant) {
        DownloadPermissionHelper.handleDownload(app, new PermissionListener() {
            @Override
            public void onGranted() {
                outcome.append("granted");
            }

            @Override
            public void onDenied() {
                outcome.append("denied");
            }
        });
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the permission screen opens", intent);
        assertEquals(RequestPermissionActivity.class.getName(), intent.getComponent().getClassName());
        RequestPermissionActivity activity = Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.RECORD_AUDIO, asked[0]);
        if (grant) {
            shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void grantedRunsTheAction() {
        ask(true);
        assertEquals("granted", outcome.toString());
    }

    @Test
    public void deniedReportsDenial() {
        ask(false);
        assertEquals("denied", outcome.toString());
    }
}
