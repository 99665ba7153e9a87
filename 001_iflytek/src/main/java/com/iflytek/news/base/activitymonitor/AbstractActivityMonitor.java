/*
 * Base for both lifecycle monitors. It owns an ActivityStateCache that calls back into this
 * object, and it turns those callbacks into AppState posts on the app-state bus. It also gives
 * subclasses a helper that wraps a lifecycle event with its context and posts it on the
 * activity-lifecycle bus. Subclasses feed events into the cache and supply a log tag.
 */
package com.iflytek.news.base.activitymonitor;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

// 抽象页面生命周期监听器，子类实现页面生命周期分发接口
abstract class AbstractActivityMonitor implements AppStateListener {

    private ActivityStateCache stateCache;

    public AbstractActivityMonitor() {
        // Passing this as the listener means the cache's foreground and background checks end in
        // onAppForeground or onAppBackground below.
        stateCache = new ActivityStateCache(this);
    }

    // 获取页面状态cache对象
    protected final ActivityStateCache getStateCache() {
        return stateCache;
    }

    // 获取页面状态
    protected final LifecycleEvent getActivityState(String activityName) {
        return activityName != null ? stateCache.getState(activityName) : null;
    }

    // 清空页面状态cache
    protected final void clearCache() {
        if (stateCache != null) {
            stateCache.clearStates();
        }
    }

    // 发送页面生命周期事件
    protected static void postLifecycleTask(LifecycleEvent lifecycle, Context context) {
        // A null event or a null context is dropped without posting anything.
        if (lifecycle != null && context != null) {
            LifecycleTask stateTask = new LifecycleTask(lifecycle, context);
            EventBuses.getBus(BusChannel.ACTIVITY_LIFECYCLE).post(stateTask);
        }
    }

    // 分发页面生命周期事件接口
    protected abstract void dispatchEvent(LifecycleEvent lifecycle, Activity activity);

    protected abstract String getTag();

    @Override
    public final void onAppBackground() {
        NewsLog.debug(getTag(), "onAppBackground");
        EventBuses.getBus(BusChannel.APP_STATE).post(AppState.background);
    }

    @Override
    public final void onAppForeground() {
        NewsLog.debug(getTag(), "onAppForeground");
        EventBuses.getBus(BusChannel.APP_STATE).post(AppState.foreground);
    }
}
