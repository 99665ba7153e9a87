/*
 * Bridges PermissionRequestCallback to PermissionListener by collapsing a list of per-permission
 * results into a single granted or denied call.
 */
package com.iflytek.news.business.permission;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.ListUtils;
import com.iflytek.news.business.permission.base.PermissionRequestCallback;
import com.iflytek.news.business.permission.model.PermissionResult;
import com.iflytek.news.business.permission.model.PermissionStatus;

import java.util.ArrayList;
import java.util.List;

final class PermissionResultCallback implements PermissionRequestCallback {

	/**
	 * May be null, in which case results are only logged.
	 */
	final PermissionListener listener;

	PermissionResultCallback(PermissionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onRequestPermissionsResult(List<PermissionResult> results) {
		String tag = "StoragePermissionHelper";
		NewsLog.debug(tag, "request.onRequestPermissionsResult | threadId = " + Thread.currentThread().getId());

		// A null or empty list calls neither listener method.
		if (ListUtils.isNullOrEmpty(results)) {
			return;
		}

		List<PermissionResult> unrationalePermissions = null;
		List<PermissionResult> deniedPermissions = null;
		// Only denied and unrationale count against the request; any other status, including null,
		// is treated as granted.
		for (PermissionResult result : results) {
			if (result.getStatus() == PermissionStatus.unrationale) {
				if (unrationalePermissions == null) {
					unrationalePermissions = new ArrayList<>();
				}
				unrationalePermissions.add(result);
			} else if (result.getStatus() == PermissionStatus.denied) {
				if (deniedPermissions == null) {
					deniedPermissions = new ArrayList<>();
				}
				deniedPermissions.add(result);
			}
		}

		// Example: granted plus unrationale yields onDenied, two granted yield onGranted; exactly
		// one call is made either way.
		if (ListUtils.isNullOrEmpty(unrationalePermissions) && ListUtils.isNullOrEmpty(deniedPermissions)) {
			if (listener != null) {
				listener.onGranted();
			}
			return;
		}
		if (listener != null) {
			listener.onDenied();
		}
	}
}
