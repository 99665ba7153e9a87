/*
 * Runnable that performs the crash-reporter setup on a worker thread, or only reapplies the stored
 * user id if setup already succeeded.
 */
package com.iflytek.news.business.report;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.tencent.bugly.crashreport.CrashReport;

final class BuglyInitTask implements Runnable {

    final Context context;

    BuglyInitTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {

        try {
            if (BuglyHelper.initialized) {

                if (!TextUtils.isEmpty(BuglyHelper.userId)) {
                    CrashReport.setUserId(BuglyHelper.userId);
                }

                return;
            }

            // A failed setup leaves initialized false, so a later init or setUserId tries again.
            // Exceptions are logged and swallowed.
            BuglyHelper.initialized = BuglyHelper.initBugly(context);

        } catch (Exception e) {
            NewsLog.error("BuglyHelper", "", e);
        }
    }
}
