/*
 * Sets up the Bugly crash reporter off the calling thread and keeps its user id in step. init
 * queues a BuglyInitTask on ExecutorUtils, which runs initBugly and records success in
 * initialized. setUserId stores the id and either pushes it to CrashReport directly or triggers
 * init, whose setup applies the stored id. When enabled is false, every public call does nothing.
 */
package com.iflytek.news.business.report;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.log.NewsLog;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

public final class BuglyHelper {

    static volatile boolean initialized = false;

    static String userId = null;

    /**启用开关*/
    private static boolean enabled = true;

    public static void init(Context context) {

        do {
            if (!enabled) {
                break;
            }

            ExecutorUtils.execute(new BuglyInitTask(context));

        } while (false);
    }

    /**
     * synchronized so that concurrent init tasks never run the library setup at the same time. It
     * returns false for a null context and true once setup completes.
     */
    synchronized static boolean initBugly(Context context) {
        NewsLog.debug("TEST", "initBugly from runInitBugly");

        boolean result = false;

        do {
            if (null == context) {
                NewsLog.info("BuglyHelper", "runInitBugly but context is empty");
                break;
            }

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context.getApplicationContext());
            strategy.setAppChannel("57010102");
            strategy.setCrashHandleCallback(new CrashHandleCallback());
            CrashReport.initCrashReport(context.getApplicationContext(), "YOUR_BUGLY_APP_ID", NewsLog.isEnabled(), strategy);
            if (!TextUtils.isEmpty(userId)) {
                CrashReport.setUserId(userId);
            }

            BuglyLog.setCache(30 * 1024);

            result = true;
        } while (false);

        return result;
    }

    public static void setUserId(String uid, Context context) {

        do {
            if (!enabled) {
                break;
            }

            userId = uid;

            // Until initialization succeeds, the stored userId is applied later by initBugly
            // inside the queued task.
            if (initialized) {
                CrashReport.setUserId(uid);
            } else {
                NewsLog.debug("TEST", "initBugly from setUid");

                init(context);
            }

        } while (false);
    }

}
