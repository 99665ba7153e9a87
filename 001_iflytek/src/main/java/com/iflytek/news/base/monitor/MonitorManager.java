/*
 * A singleton that uses the application context to create one monitor per requested type, start it
 * and keep it in a list. stopMonitors stops every monitor kept so far.
 */
package com.iflytek.news.base.monitor;

import android.content.Context;

import com.iflytek.news.NewsApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监视器管理类
 */
public final class MonitorManager {
    /**
     * volatile plus the double check in getInstance ensures only one instance is built and that
     * other threads see it fully constructed.
     */
    private static volatile MonitorManager instance = null;

    private Context context;
    private List<BaseMonitor> monitors;

    public static MonitorManager getInstance() {
        if (instance == null) {
            synchronized (MonitorManager.class) {
                if (instance == null) {
                    instance = new MonitorManager();
                }
            }
        }
        return instance;
    }

    private MonitorManager() {
        context = NewsApp.getAppContext();
        // A copy-on-write list, so stopMonitors can iterate while another call appends.
        monitors = new CopyOnWriteArrayList<BaseMonitor>();
    }

    /**
     * 开启监听
     */
    public final void startMonitors(List<MonitorType> monitorTypeList) {
        // Each call builds fresh monitors and appends them. Repeated calls, or a type listed
        // twice, produce several monitors for the same source.
        if (monitorTypeList.size() > 0) {
            for (MonitorType type : monitorTypeList) {
                BaseMonitor monitor;
                if (type.equals(MonitorType.network)) {
                    monitor = new NetworkMonitor(context);
                } else if (type.equals(MonitorType.phone)) {
                    monitor = new PhoneStateMonitor(context);
                } else if (type.equals(MonitorType.screen)) {
                    monitor = new ScreenMonitor(context);
                } else {
                    monitor = null;
                }
                monitor.start();
                monitors.add(monitor);
            }
        }
    }

    /**
     * 停止监听
     */
    public final void stopMonitors() {
        if (monitors == null || monitors.size() <= 0) {
            return;
        }
        // Stopped monitors stay in the list. A second stopMonitors calls stop again, but each
        // subclass's onStop does nothing once isStarted is false.
        for (BaseMonitor monitor : monitors) {
            monitor.stop();
        }
    }
}
