/*
 * Static entry point for permission work: init creates one shared PermissionManager,
 * requestPermissions wraps each request in a PermissionInterceptor and queues it on that manager,
 * and hasPermission checks a single permission directly.
 */
package com.iflytek.news.business.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.VersionUtils;
import com.iflytek.news.business.permission.base.PermissionRequestCallback;
import com.iflytek.news.business.permission.manager.PermissionManager;

import java.util.List;

public final class PermissionHelper {

	private static PermissionManager manager;

	public static void init(Context context) {
		// Double-checked so only the first call builds the manager; contexts passed to later calls
		// are ignored.
		if (manager == null) {
			synchronized (PermissionHelper.class) {
				if (manager == null) {
					manager = new PermissionManager(context);
				}
			}
		}
	}

	public static void requestPermissions(Context context, List<String> permissions, PermissionRequestCallback callback) {
		PermissionInterceptor interceptor = new PermissionInterceptor(context, permissions, callback);
		// Before init the request is dropped and its callback never runs.
		if (manager != null) {
			manager.addRequest(interceptor);
		}
	}

	public static boolean hasPermission(Context context, String permission) {
		// Counts as granted below Android 6, for a null context or for an empty permission name.
		if (!VersionUtils.isMarshmallowOrLater() || context == null || StringUtils.isEmpty(permission) || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}

}
