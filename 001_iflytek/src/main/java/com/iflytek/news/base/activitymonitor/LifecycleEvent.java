/*
 * Lifecycle event kinds stored by the state cache and posted in LifecycleTask.
 */
package com.iflytek.news.base.activitymonitor;

/**
 * 页面生命周期
 */
public enum LifecycleEvent {
    onCreate,
    onStart,
    onStop,
    onPause,
    onResume,
    onDestory;
}
