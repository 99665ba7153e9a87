/*
 * Decides at activity destroy whether to end the process. If every registered ProcessListener
 * agrees, it reports stats, releases the AppInitializer and schedules a KillProcessTask for 100 ms
 * later. recordPid stores the id to kill, and resetPid sets it back to 0.
 */
package com.iflytek.news.base.process;

import android.os.Handler;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.AppInitializer;
import com.iflytek.news.NewsApp;
import com.iflytek.news.business.umeng.UMengStatsHelper;

/**
 * 进程死亡控制器
 */
public final class ProcessKillManager {
    private static volatile ProcessKillManager instance = null;
    /**
     * Package-private and static so that KillProcessTask can read it.
     */
    static int pid = 0;

    public static ProcessKillManager getInstance() {
        if (instance == null) {
            synchronized (ProcessKillManager.class) {
                if (instance == null) {
                    instance = new ProcessKillManager();
                }
            }
        }
        return instance;
    }

    private ProcessKillManager() {
    }

    public static void resetPid() {
        pid = 0;
    }

    /**
     * 记录进程号
     */
    public static void recordPid() {
        pid = android.os.Process.myPid();
    }

    /**
     * 监听进程生命周期,当activity销毁时调用
     *
     * @return 有监听器不允许杀进程时,activity正常销毁,返回true;否则延时杀死记录的进程,返回false.
     */
    public final boolean handleActivityDestroy() {
        // The answer comes from the shared registry in ProcessRegistryHolder.
        if (!ProcessRegistryHolder.registry.isKillAllowed()) {
            NewsLog.debug("ProcessKillManager", "no kill process, activity destroy normally");
            return true;
        } else {
            NewsLog.warn("ProcessKillManager", "onDestroy()");
            UMengStatsHelper.getInstance();
            UMengStatsHelper.handleProcessKill(NewsApp.getAppContext());
            AppInitializer.getInstance();
            AppInitializer.release();
            // The Handler binds to the calling thread's Looper, so the kill runs on that thread
            // 100 ms after this method has returned false.
            new Handler().postDelayed(new KillProcessTask(this), 100);
            return false;
        }
    }
}
