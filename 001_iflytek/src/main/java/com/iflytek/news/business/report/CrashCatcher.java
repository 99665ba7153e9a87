/*
 * Default uncaught-exception handler installed by CrashLogCollection.init. It logs the throwable,
 * appends it to the crash log file, lets the stats helper record the process kill, then kills the
 * process.
 */
package com.iflytek.news.business.report;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.umeng.UMengStatsHelper;

final class CrashCatcher implements Thread.UncaughtExceptionHandler {

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {

        NewsLog.error("AndroidRuntime", "This is uncaughtedException", ex);

        // 日志采集
        CrashLogCollection.writeLog(ex);

        UMengStatsHelper.getInstance();
        UMengStatsHelper.handleProcessKill(NewsApp.getAppContext());

        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
