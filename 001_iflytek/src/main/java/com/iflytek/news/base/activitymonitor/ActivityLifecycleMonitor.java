/*
 * Receives the platform's activity lifecycle callbacks, available from API level 14, and sends
 * each one through handleEvent. handleEvent stores the event in the shared cache under a
 * per-instance key, runs the foreground/background check for resume and stop, and posts the event
 * on the lifecycle bus. Nothing arrives unless the constructor was given a non-null Application to
 * register with.
 */
package com.iflytek.news.base.activitymonitor;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import com.iflytek.common.log.NewsLog;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
final class ActivityLifecycleMonitor extends AbstractActivityMonitor implements
	Application.ActivityLifecycleCallbacks {

    public ActivityLifecycleMonitor(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle state) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityCreated activity = " + activity.getClass().getName());
            // Create and start still count as visible in the cache, but with isNotify false they
            // trigger no check until the activity resumes.
            handleEvent(false, activity, LifecycleEvent.onCreate);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityStarted activity = " + activity.getClass().getName());
            handleEvent(false, activity, LifecycleEvent.onStart);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityResumed activity = " + activity.getClass().getName());
            handleEvent(true, activity, LifecycleEvent.onResume);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityPaused activity = " + activity.getClass().getName());
            handleEvent(false, activity, LifecycleEvent.onPause);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityStopped activity = " + activity.getClass().getName());
            handleEvent(true, activity, LifecycleEvent.onStop);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // do nothing
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (activity != null) {
            NewsLog.debug("ActivityLifeMonitor", "onActivityDestroyed activity = " + activity.getClass().getName());
            handleEvent(false, activity, LifecycleEvent.onDestory);
        }
    }

    @Override
    protected final String getTag() {
        return "ActivityLifeMonitor";
    }

    @Override
    protected final void dispatchEvent(LifecycleEvent lifecycle, Activity activity) {
        // 此方法在该子类中不用实现
    }

    private void handleEvent(boolean isNotify, Activity activity, LifecycleEvent behavior) {
        if (this.getStateCache() != null) {
            // Two open instances of one class get keys such as MainActivity@123 and
            // MainActivity@456, so each keeps its own entry, and getState later matches both by
            // the MainActivity@ prefix.
            getStateCache().updateState(activity.getClass().getName() + "@" + System.identityHashCode(activity), behavior);
            if (isNotify) {
                getStateCache().notifyAppState();
            }
        }
        // Posting sits outside the cache check, so the event reaches the bus even if the cache
        // were absent.
        postLifecycleTask(behavior, activity);
    }
}
