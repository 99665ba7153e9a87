/*
 * Asks for runtime permissions without any UI of its own and reports the outcome on the PERMISSION
 * event bus channel. The launching intent supplies a list of permissions and a long request code.
 * Only the permissions not yet granted go to the system dialog, and afterwards a
 * PermissionResultEvent with each listed permission's current status is posted. Below Marshmallow,
 * with no intent, or with an empty list, it finishes at once and posts nothing. resultNotified
 * lets onDestroy post as a fallback when no result was reported earlier.
 */
package com.iflytek.news.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.iflytek.common.util.ListUtils;
import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.VersionUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.permission.model.PermissionResult;
import com.iflytek.news.business.permission.model.PermissionResultEvent;
import com.iflytek.news.business.permission.model.PermissionStatus;
import com.iflytek.news.business.permission.check.PermissionChecker;


import java.util.ArrayList;

import tv.danmaku.ijk.media.player.pragma.DebugLog;

/**
 * 申请运行时权限，并通过EventBus通知申请结果的activity
 */
public class RequestPermissionActivity extends Activity {
    /**
     * Code given to requestPermissions and matched in onRequestPermissionsResult. The caller's own
     * code travels separately in the requestCode field.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 101;

    // 需要申请的权限列表
    private ArrayList<String> permissions;

    // 请求码
    private long requestCode;

    // 结果是否已经通知出去
    private volatile boolean resultNotified = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NewsLog.debug("RequestPermissionActivity", "onCreate | threadId = " + Thread.currentThread().getId());

        // success stays true only on Marshmallow or later with an intent whose extra_permissions
        // list is non-empty. Every other case finishes without a request, and no event is posted
        // because notifyResult skips an empty or null list.
        boolean success = true;

        if (!VersionUtils.isMarshmallowOrLater()) {
            success = false;
            finish();
        } else {
            Intent intent = getIntent();
            if (intent != null){
                permissions = intent.getStringArrayListExtra("extra_permissions");
                // A missing extra reads as 0, and notifyResult never posts for 0, so a caller that
                // wants the event must pass a non-zero code.
                requestCode = intent.getLongExtra("extra_permission_request_code", 0L);

                if (ListUtils.isNullOrEmpty(permissions))
                    success = false;
            } else {
                success = false;
            }

            if (!success)
                finish();
            else
                requestMissingPermissions();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        NewsLog.debug("RequestPermissionActivity", "onNewIntent");
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        NewsLog.debug("RequestPermissionActivity", "onResume");
        super.onResume();
    }

    /**
     * 给予未给予的权限列表申请权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestMissingPermissions() {
        ArrayList<String> missing = new ArrayList<>();

        for (String permission : permissions) {
            // Starts as granted, so an empty or null entry counts as already held and is never
            // requested.
            int check = PackageManager.PERMISSION_GRANTED;

            if (VersionUtils.isMarshmallowOrLater() && this != null  && !StringUtils.isEmpty(permission)) {
                check = this.checkSelfPermission(permission);
            }

            if (check != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }

        // When nothing is missing, the result is reported at once with no system dialog. For
        // example, with [android.permission.CAMERA, ""] and the camera permission already granted,
        // missing is empty and the event is posted immediately.
        if (ListUtils.isNullOrEmpty(missing)) {
            notifyResult();
            finish();
        } else {
            // REQUEST_CODE_ASK_PERMISSIONS是系统权限回调使用的请求码，与字段requestCode无关
            if (VersionUtils.isMarshmallowOrLater())
                requestPermissions(missing.toArray(new String[missing.size()]), REQUEST_CODE_ASK_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewsLog.debug("RequestPermissionActivity", "onRequestPermissionsResult ");
        // Only this activity's own code is handled. The result arrays are not read, because
        // notifyResult checks each permission again itself.
        switch (requestCode) {
            case REQUEST_CODE_ASK_PERMISSIONS:
                // 权限请求回调，通知应用层，并且关掉自己
                notifyResult();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 通知权限申请结果
     */
    private void notifyResult() {
        if (!ListUtils.isNullOrEmpty(permissions)) {
            // Set before posting, so the onDestroy that follows finish() does not post a second
            // event.
            this.resultNotified = true;
            NewsLog.debug("RequestPermissionActivity", "notifyResult");
            ArrayList<PermissionResult> result = new ArrayList<PermissionResult>();
            // Statuses are read fresh for every permission in the original list, including ones
            // granted before this activity started, and they keep the list's order.
            for (String permission : permissions) {
                PermissionStatus status = PermissionChecker.checkPermission(this, permission);
                PermissionResult pResult = new PermissionResult();
                pResult.setAction(permission);
                pResult.setStatus(status);
                result.add(pResult);
            }

            // With a zero code the statuses are still computed and resultNotified is still set,
            // but nothing is posted.
            if (requestCode != 0L) {
                PermissionResultEvent event = new PermissionResultEvent(requestCode, result);
                EventBuses.getBus(BusChannel.PERMISSION).post(event);
            }
        }
    }

    /**
     * 如果resultNotified为false，通知结果
     */
    @Override
    protected void onDestroy() {
        DebugLog.d("RequestPermissionActivity", "onDestroy | threadId = " + Thread.currentThread().getId());
        // Posts the statuses current at destroy time if no result was reported before, for example
        // when the activity is torn down while the system dialog is open.
        if (!resultNotified) {
            notifyResult();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        DebugLog.d("RequestPermissionActivity", "onStop");
    }
}
