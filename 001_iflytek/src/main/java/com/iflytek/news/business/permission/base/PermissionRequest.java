/*
 * Lifecycle of a queued request; the handler calls init, then start.
 */
package com.iflytek.news.business.permission.base;

public interface PermissionRequest {

	void init();

	void start();

	void destroy();
}
