/*
 * Appends timestamped debug lines to push.log in external storage, but only after logging has been
 * enabled through setPushDebug. Each write is handed to a background executor, so callers never
 * wait on file I/O.
 */
package com.iflytek.pushlib;

import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.file.FileManager;

import java.io.File;

/**
 * push日志收集
 */
final class PushLog {
    private static final String TAG = "PushLog";
    /**
     * push日志标记位
     */
    private static boolean mPushLogFlag = false;

    private static final String PUSH_LOG_FILE = "push.log";

    /**
     * 设置日志标记位
     */
    public static void setLogFlag(boolean flag) {
        mPushLogFlag = flag;
    }

    /**
     * log记录
     */
    public static void saveLog(final String content) {
        if (mPushLogFlag) {
            final String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + PUSH_LOG_FILE;
            if (!TextUtils.isEmpty(path)) {
                // The content is captured as final for the runnable, and the timestamp is taken
                // when the task runs, not when saveLog was called.
                ExecutorUtils.execute(new Runnable() {
                    @Override
                    public final void run() {
                        FileManager.appendLine(path,
                                DateUtils.formatTime(System.currentTimeMillis())
                                        + ": " + content + "\n");
                    }
                });
            }
        }
    }
}
