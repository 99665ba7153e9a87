/*
 * Installs a crash handler and writes crash reports to a log file on external storage. init,
 * guarded by GlobalFlags.enabled, caches the app version and a channel code, then sets
 * CrashCatcher as the default uncaught-exception handler. writeLog later appends one block per
 * crash using those cached values. If init never ran, the version and channel print as null.
 */
package com.iflytek.news.business.report;

import android.content.Context;
import android.os.Environment;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.config.GlobalFlags;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public final class CrashLogCollection {

    private static String version;

    private static String channel;

    /**
     * Exception log
     */
    private static final String logFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "FlyNewsUncaughtException.log";

    public static void init(Context context) {
        if (GlobalFlags.enabled) {
            version = NetworkUtils.getVersion();

            if (NewsLog.isEnabled()) {
                NewsLog.debug("CrashLogCollection", "init CrashLogCollection, version is : " + version);
            }

            // The channel code depends only on whether getResources returns non-null.
            if (context.getResources() != null) {
                channel = "57010102";
            } else {
                channel = "57010000";
            }

            // This replaces any earlier default handler, and CrashCatcher does not pass crashes on
            // to it.
            Thread.setDefaultUncaughtExceptionHandler(new CrashCatcher());
        }
    }

    /**
     * synchronized so that two crashing threads cannot interleave their blocks. It writes nothing
     * unless NewsLog is enabled. A block holds time, version, osInfo with the channel after a
     * pipe, and useragent, followed by the stack trace between exp_start and exp_end marker lines.
     */
    synchronized static void writeLog(Throwable ex) {
        if (NewsLog.isEnabled()) {
            File ecmFile = new File(logFilePath);
            FileOutputStream fileOutputStream = null;
            try {
                // Append mode keeps earlier crash blocks in the file.
                fileOutputStream = new FileOutputStream(ecmFile, true);

                String time = "time:" + DateUtils.formatTime(System.currentTimeMillis());
                fileOutputStream.write(time.getBytes());
                fileOutputStream.write('\n');

                String versionTitle = "version:" + version;
                fileOutputStream.write(versionTitle.getBytes());
                fileOutputStream.write('\n');

                String os = "osInfo:" + NetworkUtils.getOsInfo() + "|" + channel;
                fileOutputStream.write(os.getBytes());
                fileOutputStream.write('\n');

                String useragentTitle = "useragent:" + NetworkUtils.getUserAgent();
                fileOutputStream.write(useragentTitle.getBytes());
                fileOutputStream.write('\n');

                String expStart = "------exp_start------";
                fileOutputStream.write(expStart.getBytes());
                fileOutputStream.write('\n');

                // printStackTrace writes through this PrintStream into the same file stream,
                // between the two marker lines.
                PrintStream p = new PrintStream(fileOutputStream);
                ex.printStackTrace(p);

                String expEnd = "------exp_end------";
                fileOutputStream.write(expEnd.getBytes());
                fileOutputStream.write('\n');
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            } finally {
                // The close runs whether or not writing failed, and close errors are ignored too.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
