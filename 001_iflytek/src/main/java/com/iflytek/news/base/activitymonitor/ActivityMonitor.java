/*
 * Process-wide entry point that picks a monitor by SDK level when it is created. Below API level
 * 14 it uses a LegacyActivityMonitor fed by manual dispatchEvent calls; otherwise it uses an
 * ActivityLifecycleMonitor registered with the Application. State queries and cache clearing are
 * forwarded to whichever monitor was chosen.
 */
package com.iflytek.news.base.activitymonitor;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

/**
 * 页面生命周期管理
 */
public final class ActivityMonitor {

	private static volatile ActivityMonitor instance = null;

	// 页面生命周期管理的适配器
	private AbstractActivityMonitor monitor;
	// 系统sdk版本，用于监控监听方式
	private int sdkVersion = Build.VERSION.SDK_INT;

	// 初始化页面生命周期管理对象需在Application中进行
	public static void init(Application application) {
		// Only the first call creates the instance and later calls are ignored; getInstance
		// returns null until init has run.
		if (instance == null) {
			synchronized (ActivityMonitor.class) {
				instance = new ActivityMonitor(application);
			}
		}
	}

	public static ActivityMonitor getInstance() {
		return instance;
	}

	private ActivityMonitor(Application application) {
		if (isLegacySdk()) {
			// 系统API Level < 14时，不能监听页面生命周期
			NewsLog.debug("ActivityMonitor", "ActivityMonitor create monitorImpl");
			monitor = new LegacyActivityMonitor();
		} else {
			NewsLog.debug("ActivityMonitor", "ActivityMonitor create monitorImplSdk14");
			monitor = new ActivityLifecycleMonitor(application);
		}
	}

	// 生命周期事件分发接口，用于老版本系统中，外部调用
	public final void dispatchEvent(LifecycleEvent lifecycle, Activity activity) {
		// On API level 14 and up the call is dropped, since the registered callbacks already
		// record every event.
		if (isLegacySdk()) {
			monitor.dispatchEvent(lifecycle, activity);
		}
	}

	private boolean isLegacySdk() {
		return sdkVersion < 14;
	}

	// 查找页面状态
	public final LifecycleEvent getActivityState(String activityName) {
		LifecycleEvent result = null;
		if (TextUtils.isEmpty(activityName)) {
			NewsLog.info("ActivityMonitor", "getActivityState activityName is empty");
		} else if (monitor != null) {
			result = monitor.getActivityState(activityName);
		}
		return result;
	}

	// 清空页面状态集合
	public final void clearCache() {
		if (monitor != null) {
			monitor.clearCache();
		}
	}
}
