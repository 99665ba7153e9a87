/*
 * Singleton that drives application startup: start runs the high-priority setup directly on the
 * caller, then queues the low-priority setup on the handler two seconds later. scheduleInit posts
 * the speech and push setup to the main handler after two seconds, and release tears down the
 * activity cache, monitors and speech instances.
 */
package com.iflytek.news;

import android.content.Context;

import com.iflytek.common.log.TimingLog;
import com.iflytek.news.base.activitymonitor.ActivityMonitor;
import com.iflytek.news.base.monitor.MonitorManager;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.business.reco.SpeechManager;
import com.iflytek.speech.EngineHolder;

public final class AppInitializer {

    private static volatile AppInitializer instance = null;

    /**
     * Read by AppLoadHandler and DeferredInitTask; if it is null, the handler skips both phases.
     */
    Context appContext;

    private AppLoadHandler loader;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static AppInitializer getInstance() {
        if (instance == null) {
            synchronized (AppInitializer.class) {
                if (instance == null) {
                    instance = new AppInitializer();
                }
            }
        }
        return instance;
    }

    /**
     * Reads NewsApp's static context, so NewsApp.onCreate has to set it before the first
     * getInstance call.
     */
    private AppInitializer() {
        appContext = NewsApp.getAppContext();
        loader = new AppLoadHandler(this);
    }

    public final void start() {
        if (loader != null) {
            loader.executeHighImpl();
            loader.sendEmptyMessageDelayed(AppLoadHandler.MSG_LOW_PRIORITY, 2000);
        }
        TimingLog.debug("STARTTIME", "initApp end");
    }

    public static void release() {
        ActivityMonitor.getInstance().clearCache();
        // 停止监听
        MonitorManager.getInstance().stopMonitors();
        if (EngineHolder.getInstance() != null) {
            EngineHolder.getInstance().destroy();
        }
        // 释放sdk语音实例
        SpeechManager.release();
    }

    public final void scheduleInit() {
        MainHandler.getHandler().postDelayed(new DeferredInitTask(this), 2000);
    }
}
