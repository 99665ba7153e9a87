/*
 * A Runnable that kills the process whose id is in ProcessKillManager.pid. It reads that static
 * field when it runs, not when it is created.
 */
package com.iflytek.news.base.process;

import com.iflytek.common.log.NewsLog;

/**
 * Kill进程的任务
 */
final class KillProcessTask implements Runnable {
    final ProcessKillManager manager;

    KillProcessTask(ProcessKillManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        NewsLog.warn("ProcessKillManager", "killProcess: " + ProcessKillManager.pid);
        android.os.Process.killProcess(ProcessKillManager.pid);
    }
}
