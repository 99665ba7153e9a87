package com.iflytek.news.base.activitymonitor;

/**
 * 应用前后台状态类型
 */
public enum AppState {
	// 应用在后台
	background,
	// 应用在前台
	foreground;
}
