/*
 * Handles lifecycle events that activities report by hand through ActivityMonitor.dispatchEvent
 * below API level 14. Entries are keyed by bare class name, so instances of one class share one
 * entry. Resume and stop trigger the foreground/background check, and every non-null event is
 * posted on the lifecycle bus.
 */
package com.iflytek.news.base.activitymonitor;

import android.app.Activity;

import com.iflytek.common.log.NewsLog;

// 页面生命周期管理的适配器实现，适配API Level小于14的版本
final class LegacyActivityMonitor extends AbstractActivityMonitor {

    public LegacyActivityMonitor() {
    }

    @Override
    protected final String getTag() {
        return "MonitorImpl";
    }

	// 分发页面生命周期事件
	@Override
	protected final void dispatchEvent(LifecycleEvent event, Activity activity) {
		if (event == null || activity == null) {
			NewsLog.info(getTag(), "lifecycle or activityName is empty");
		} else {
			// 存储页面生命周期
			if (this.getStateCache() != null) {
				getStateCache().updateState(activity.getClass().getName(), event);
				if (event.equals(LifecycleEvent.onStop) || event.equals(LifecycleEvent.onResume)) {
					// 检测应用前后台
					getStateCache().notifyAppState();
				}
			}
			// 通知其他模块
			postLifecycleTask(event, activity);
		}
	}
}
