/*
 * Bus message carrying a request code and per-permission results; the code must equal an
 * interceptor's requestTime to be accepted.
 */
package com.iflytek.news.business.permission.model;

import java.util.List;

public final class PermissionResultEvent {
	private long requestCode;
	private List<PermissionResult> results;

	/**
	 * Leaves requestCode zero and results null.
	 */
	public PermissionResultEvent() {
	}

	public PermissionResultEvent(long requestCode, List<PermissionResult> results) {
		this.requestCode = requestCode;
		this.results = results;
	}

	public final long getRequestCode() {
		return requestCode;
	}

	public final List<PermissionResult> getResults() {
		return results;
	}

}
