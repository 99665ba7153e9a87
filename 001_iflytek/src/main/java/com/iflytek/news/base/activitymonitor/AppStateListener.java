package com.iflytek.news.base.activitymonitor;

/**
 * 应用状态（前后台）监听器
 */
interface AppStateListener {

	// 应用在前端状态
    void onAppForeground();
    // 应用在后端状态
    void onAppBackground();
}
