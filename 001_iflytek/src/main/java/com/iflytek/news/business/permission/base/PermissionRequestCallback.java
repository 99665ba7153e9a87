/*
 * Receives one result per requested permission once a request completes.
 */
package com.iflytek.news.business.permission.base;

import com.iflytek.news.business.permission.model.PermissionResult;

import java.util.List;

public interface PermissionRequestCallback {

	void onRequestPermissionsResult(List<PermissionResult> results);
}
