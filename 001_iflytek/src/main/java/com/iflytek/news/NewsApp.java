/*
 * Application entry point. attachBaseContext records the process name and sets logging from a
 * global flag before onCreate runs. onCreate publishes the static context and registers push in
 * every process; outside the ":channel" process it may also install leak detection and starts
 * AppInitializer. onLowMemory releases shared resources only in the main process.
 */
package com.iflytek.news;

import android.app.Application;
import android.content.Context;

import com.debug.leak.LeakDetector;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.log.TimingLog;
import com.iflytek.news.base.config.GlobalFlags;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.push.PushController;

/**
 * 运用的Application主体
 *
 */
public final class NewsApp extends Application {

    private static Context appContext;

    private String processName;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must be set before AppInitializer.getInstance, whose constructor reads it.
        appContext = this;

        TimingLog.debug("STARTTIME", "init app start");

        //推送
        PushController.init(this);

        PushController.getInstance().registerPush();

        // If processName is null it does not equal the channel name, so initialization still runs.
        if (!"com.iflytek.news:channel".equals(processName)) {
            // Debug模式，开启内存监控泄漏组件
            if (GlobalFlags.enabled) {
                NewsLog.debug("NewsApp", "onCreate()| debug open leakCanary");
                LeakDetector.install();
            }
            AppInitializer initializer = AppInitializer.getInstance();
            initializer.start();
        }
    }

    @Override
    protected final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        processName = IflyHelper.getCurrentProcessName(base);
        NewsLog.setEnabled(GlobalFlags.enabled);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        // 仅主进程执行
        if ("com.iflytek.news".equals(processName)) {
            AppInitializer.getInstance();
            AppInitializer.release();
        }
    }

    public static Context getAppContext() {
        return appContext;
    }
}
