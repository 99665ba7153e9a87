/*
 * Base for state monitors. start and stop call the subclass hooks and flip the started flag only
 * when the hook returns without throwing; exceptions are logged under getName(). Subclasses check
 * isStarted in onStop before unregistering.
 */
package com.iflytek.news.base.monitor;

import android.content.Context;

import com.iflytek.common.log.NewsLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 状态监视器基类
 */
abstract class BaseMonitor {
    private Context context;
    /**
     * An AtomicBoolean, so a read from another thread sees the latest start or stop.
     */
    private AtomicBoolean started;

    BaseMonitor(Context context) {
        this.context = context;
        this.started = new AtomicBoolean(false);
    }

    /**
     * 用户调用start函数来开始监听
     */
    protected final void start() {
        try {
            onStart();
            // The flag is set after onStart, so a throwing onStart leaves it false and the guarded
            // onStop then skips cleanup.
            started.set(true);
        } catch (Exception e) {
            NewsLog.error(getName(), "", e);
        }
    }

    /**
     * 用户调用stop函数来停止监听
     */
    protected final void stop() {
        try {
            onStop();
            // If onStop throws, the flag stays true.
            started.set(false);
        } catch (Exception e) {
            NewsLog.error(getName(), "", e);
        }
    }

    /**
     * 监听开始时调用
     */
    protected abstract void onStart();

    /**
     * 监听停止时调用
     */
    protected abstract void onStop();

    /**
     * 返回上下文
     */
    protected final Context getContext() {
        return this.context;
    }

    /**
     * 返回监听器名称
     */
    protected abstract String getName();

    /**
     * 判断监视器是否启动
     */
    protected final boolean isStarted() {
        return started.get();
    }
}
