/*
 * Maps each activity key to its latest LifecycleEvent and, when asked, judges from the whole map
 * whether the app is in the foreground or background, reporting the result to its
 * AppStateListener. Monitors call updateState for every event and notifyAppState after resume or
 * stop. onCreate, onStart and onResume count as visible; the other three events do not. getState
 * answers lookups by class name against the per-instance keys.
 */
package com.iflytek.news.base.activitymonitor;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// 管理页面生命周期状态的类
final class ActivityStateCache {

    // 页面状态监听器
    private AppStateListener listener;

    // 页面生命周期状态集合
    private ConcurrentHashMap<String, LifecycleEvent> activityStates;

    ActivityStateCache(AppStateListener listener) {
        activityStates = new ConcurrentHashMap<String, LifecycleEvent>();
        this.listener = listener;
    }

    // 通知应用前后台状态
    final void notifyAppState() {
        // A single visible entry is enough to report foreground. Background is reported only when
        // the map is non-empty and holds no visible entry, and an empty map reports nothing. For
        // example, {A@1: onStop, B@2: onResume} reports foreground, while {A@1: onStop} alone
        // reports background. Each call reports again, so repeated resumes post foreground each
        // time.
        boolean isBg = isAppBackground();
        if (isBg) {
            if (listener != null) {
                listener.onAppForeground();
            }
        } else {
            boolean isComplete = areAllActivityStopped();
            if (isComplete && listener != null) {
                listener.onAppBackground();
            }
        }
    }

    // 判断应用是否在前端
    private boolean isAppBackground() {
        // Returns true as soon as any entry holds a visible event, and false for an empty map.
        boolean result = false;
        if (activityStates != null && !activityStates.isEmpty()) {
            for (LifecycleEvent value : activityStates.values()) {
                if (value != null && isVisibleState(value)) {
                    result = true;
                    break;
                }
            }
        } else {
            NewsLog.info("ActivityTask", "isAppBackground cache is empty");
        }
        return result;
    }

    private static boolean isVisibleState(LifecycleEvent state) {
        return !state.equals(LifecycleEvent.onStop)
            && !state.equals(LifecycleEvent.onPause)
            && !state.equals(LifecycleEvent.onDestory);
    }

    // 判断是否所有页面均在后台，cache为空时返回false
    private boolean areAllActivityStopped() {
        boolean result = false;
        if (activityStates != null && !activityStates.isEmpty()) {
            result = true;
            for (LifecycleEvent value : activityStates.values()) {
                if (value != null && isVisibleState(value)) {
                    result = false;
                    break;
                }
            }
        } else {
            NewsLog.info("ActivityTask", "isAppBackground cache is empty");
        }
        return result;
    }

    // 根据页面类名查询页面生命周期状态
    final LifecycleEvent getState(String changedActivityName) {
        LifecycleEvent result = null;
        if (TextUtils.isEmpty(changedActivityName)) {
            NewsLog.info("ActivityTask", "activityName is empty");
        } else if (activityStates != null && !activityStates.isEmpty()) {
            // Keys are "class@identity"; any live instance of the class answers, a visible one first.
            for (Map.Entry<String, LifecycleEvent> entry : activityStates.entrySet()) {
                if (entry.getKey().startsWith(changedActivityName + "@")
                        && (result == null || isVisibleState(entry.getValue()))) {
                    result = entry.getValue();
                }
            }
        } else {
            NewsLog.info("ActivityTask", "task is empty");
        }
        return result;
    }

    // 根据页面类名和生命周期更新页面生命周期状态并存入cache
    final void updateState(String activityName, LifecycleEvent behavior) {
        // Keyed by class name and instance, so two live instances of one activity class keep
        // their own entries.
        if (!TextUtils.isEmpty(activityName) && behavior != null) {
            if (activityStates == null) {
                activityStates = new ConcurrentHashMap<String, LifecycleEvent>();
            }
            // Destroy removes the entry instead of storing onDestory, so destroyed instances drop
            // out of lookups and out of the background check.
            if (behavior.equals(LifecycleEvent.onDestory)) {
                if (activityStates.containsKey(activityName)) {
                    activityStates.remove(activityName);
                }
            } else {
                activityStates.put(activityName, behavior);
            }
        } else {
            NewsLog.info("ActivityTask", "update but activityName or lifecycle is empty");
        }
    }

    // 清空页面状态cache
    final void clearStates() {
        if (activityStates != null && !activityStates.isEmpty()) {
            activityStates.clear();
        }
    }
}
