package com.iflytek.news.business.permission.model;

/**
 * Only granted counts as success; both other values trigger a request.
 */
public enum PermissionStatus {

	// allow
	granted,
	// deny
	denied,
	// deny with never ask again
	unrationale;
}
