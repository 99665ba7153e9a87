/*
 * Mutable pair of a permission name and its status, filled in by start and updated by result
 * events.
 */
package com.iflytek.news.business.permission.model;

public final class PermissionResult {
	private String action;
	private PermissionStatus status;

	public final String getAction() {
		return action;
	}

	/**
	 * Used as the key into an interceptor's pending map.
	 */
	public final void setAction(String action) {
		this.action = action;
	}

	public final PermissionStatus getStatus() {
		return status;
	}

	public final void setStatus(PermissionStatus status) {
		this.status = status;
	}

	@Override
	public final String toString() {
		return "{action='" + action +
				", status=" + status + '}';
	}
}
