package com.iflytek.news.business.permission;

/**
 * Outcome hooks: one for all granted, one for anything else.
 */
public interface PermissionListener {

	void onGranted();

	void onDenied();
}
