/*
 * Passes a one-item permission list to PermissionHelper and lets a PermissionResultCallback carry
 * the result back to the caller's listener.
 */
package com.iflytek.news.business.permission;

import android.Manifest;
import android.content.Context;

import com.iflytek.common.log.NewsLog;

import java.util.ArrayList;
import java.util.List;

public final class RecordPermissionHelper {

	/**
	 * Requests RECORD_AUDIO and forwards the outcome to the listener as granted or denied.
	 */
	public static void requestRecordPermission(Context context, PermissionListener listener) {
		String tag = "StoragePermissionHelper";
		// Logs the calling thread's id, so the log shows which thread started the request.
		NewsLog.debug(tag, "requestRecordPermission | threadId = " + Thread.currentThread().getId());
		List<String> permissions = new ArrayList<>();
		permissions.add(Manifest.permission.RECORD_AUDIO);
		PermissionResultCallback callback = new PermissionResultCallback(listener);
		PermissionHelper.requestPermissions(context, permissions, callback);
	}
}
