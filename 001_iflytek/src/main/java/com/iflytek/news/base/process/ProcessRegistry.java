/*
 * Collects ProcessListeners and allows a process kill only when every one returns true from
 * isReadyToKill. With no listeners the answer is true.
 */
package com.iflytek.news.base.process;

import com.iflytek.common.log.NewsLog;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 进程注册中心
 */
public final class ProcessRegistry {
    private CopyOnWriteArrayList<ProcessListener> listeners;

    ProcessRegistry() {
        listeners = new CopyOnWriteArrayList<>();
    }

    public final boolean isKillAllowed() {
        // The check stops at the first listener that refuses and logs it.
        for (ProcessListener item : listeners) {
            if (!item.isReadyToKill()) {
                NewsLog.info("ProcessRegistImpl", "askForProcessKill, listener is not ok: " + item.toString());
                return false;
            }
        }
        NewsLog.info("ProcessRegistImpl", "askForProcessKill, all listener is ok");
        return true;
    }
}
