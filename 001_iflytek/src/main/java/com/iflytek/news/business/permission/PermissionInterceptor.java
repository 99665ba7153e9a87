/*
 * Runs one permission request end to end. start checks each permission and, if all are granted,
 * reports at once. Otherwise it subscribes to the permission bus and launches
 * RequestPermissionActivity for the missing ones, tagged with a timestamp as the request code.
 * When a PermissionResultEvent with that code is delivered, the matching pending results are
 * updated, the callback receives every permission's result and the interceptor unsubscribes.
 */
package com.iflytek.news.business.permission;

import android.content.Context;
import android.content.Intent;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.ListUtils;
import com.iflytek.common.util.VersionUtils;
import com.iflytek.news.business.permission.base.PermissionInterceptorBase;
import com.iflytek.news.business.permission.base.PermissionRequestCallback;
import com.iflytek.news.business.permission.check.PermissionChecker;
import com.iflytek.news.business.permission.model.PermissionResult;
import com.iflytek.news.business.permission.model.PermissionResultEvent;
import com.iflytek.news.business.permission.model.PermissionStatus;
import com.iflytek.news.ui.RequestPermissionActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class PermissionInterceptor extends PermissionInterceptorBase {

	private final String tag = "BasePermissionInterceptor";

	private Context context;

	private List<String> permissions;

	private PermissionRequestCallback callback;

	/**
	 * Keyed by permission name; holds one result per requested permission and is what the callback
	 * finally receives, in map order rather than request order.
	 */
	private ConcurrentHashMap<String, PermissionResult> pendingResults;

	/**
	 * Zero until a request is launched; incoming events must carry this exact value.
	 */
	private long requestTime;

	public PermissionInterceptor(Context context, List<String> permissions, PermissionRequestCallback callback) {
		this.context = context;
		this.permissions = permissions;
		this.callback = callback;
		pendingResults = new ConcurrentHashMap<String, PermissionResult>();
	}

	public final void onEventMainThread(PermissionResultEvent event) {
		NewsLog.debug(tag, "onEventMainThread");
		// Events for other interceptors' requests are ignored, and this one stays subscribed.
		if (event == null || !isEventValid(event)) {
			NewsLog.debug(tag, "onEventMainThread | event is invalid-->return");
			return;
		}
		List<PermissionResult> results = event.getResults();
		// An event with no results still finishes the request, reporting the statuses that start
		// found.
		if (ListUtils.isNullOrEmpty(results)) {
			NewsLog.debug(tag, "isEventValid | event's permissions or grantResults is null");
			handleResult();
			return;
		}
		for (PermissionResult result : results) {
			String action = result.getAction();
			// Results for permissions this request did not ask about are skipped.
			PermissionResult permissionResult = pendingResults.get(action);
			if (permissionResult != null) {
				permissionResult.setStatus(result.getStatus());
			}
		}
		handleResult();
	}

	private boolean isEventValid(PermissionResultEvent event) {
		if (requestTime != event.getRequestCode()) {
			NewsLog.debug(tag, "isEventValid | it's not my request");
			return false;
		}
		return true;
	}

	/**
	 * Delivers a snapshot of all pending results, then unsubscribes so later events no longer
	 * reach this interceptor.
	 */
	private void handleResult() {
		NewsLog.debug(tag, "handleResult");
		if (callback != null) {
			List<PermissionResult> results = new ArrayList<>(pendingResults.values());
			callback.onRequestPermissionsResult(results);
		}
		destroy();
	}

	@Override
	public final void start() {
		NewsLog.debug(tag, "start");
		// Nothing to check: returns without calling the callback.
		if (context == null || ListUtils.isNullOrEmpty(permissions)) {
			NewsLog.debug(tag, "start | context or permissions is null");
			return;
		}
		ArrayList<String> deniedList = new ArrayList<String>();
		for (String permission : permissions) {
			PermissionStatus status = PermissionChecker.checkPermission(context, permission);
			PermissionResult result = new PermissionResult();
			result.setAction(permission);
			result.setStatus(status);
			pendingResults.put(permission, result);
			NewsLog.debug(tag, "start | permission = " + permission + ", status = " + status);
			// Both denied and unrationale go to the request list; for example, with CAMERA granted
			// and STORAGE denied only STORAGE is requested, yet the callback later receives both.
			if (status != PermissionStatus.granted) {
				deniedList.add(permission);
			}
		}
		if (!ListUtils.isNullOrEmpty(deniedList)) {
			NewsLog.debug(tag, "start | deniedList is not empty, start request permissions");
			startRequestPermission(deniedList);
			return;
		}

		// All granted: report immediately without launching anything.
		handleResult();
	}

	private void startRequestPermission(ArrayList<String> request) {
		NewsLog.debug(tag, "startRequestPermission");
		if (!ListUtils.isNullOrEmpty(request)) {
			// Subscribing and stamping requestTime come before the launch so the event sent back
			// with that code can be matched.
			register();
			requestTime = System.currentTimeMillis();
			// ask for the permissions through RequestPermissionActivity, tagged with the request time
			if (context != null && !ListUtils.isNullOrEmpty(request) && VersionUtils.isMarshmallowOrLater()) {
				try {
					Intent intent = new Intent(context, RequestPermissionActivity.class);
					intent.putStringArrayListExtra("extra_permissions", request);
					intent.putExtra("extra_permission_request_code", requestTime);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(intent);
				} catch (Exception e) {
					NewsLog.warn("AndroidUtil", "startScheduleEdit | error ", e);
				}
			}
		}
	}

}
