package com.iflytek.news.business.report;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The crash callback BuglyHelper hands to Bugly; it keeps Bugly's own handling.
 */
final class CrashHandleCallback extends CrashReport.CrashHandleCallback {
}
