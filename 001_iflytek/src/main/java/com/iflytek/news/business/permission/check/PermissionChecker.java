/*
 * Maps one permission to a three-way status: granted when the system grants it or the check cannot
 * apply, otherwise denied or unrationale depending on whether a rationale check is possible.
 */
package com.iflytek.news.business.permission.check;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.iflytek.common.util.StringUtils;
import com.iflytek.common.util.VersionUtils;
import com.iflytek.news.business.permission.model.PermissionStatus;

public final class PermissionChecker {
	@TargetApi(23)
	public static PermissionStatus checkPermission(Context context, String permission) {
		PermissionStatus status;
		// Below Android 6 permissions are granted at install, so everything reports granted.
		if (VersionUtils.isMarshmallowOrLater()) {
			if (context == null || StringUtils.isEmpty(permission)) {
				status = PermissionStatus.granted;
			} else if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
				status = PermissionStatus.granted;
			} else if (context instanceof Activity) {
				// Only an Activity can ask about rationale: true means denied but still askable,
				// false means unrationale; any other context type reports plain denied.
				boolean shouldShow = ((Activity) context).shouldShowRequestPermissionRationale(permission);
				if (shouldShow) {
					status = PermissionStatus.denied;
				} else {
					status = PermissionStatus.unrationale;
				}
			} else {
				status = PermissionStatus.denied;
			}
		} else {
			status = PermissionStatus.granted;
		}
		return status;
	}
}
