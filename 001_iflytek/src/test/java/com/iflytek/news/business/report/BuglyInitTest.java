/*
 * Starts Home, then waits twice: first for BuglyHelper's initialized flag, then for the crash
 * reporter's user id to equal the uid held by UidCache. Neither is in place the moment startHome
 * returns.
 */
package com.iflytek.news.business.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iflytek.news.UserSteps;
import com.iflytek.news.base.util.UidCache;
import com.tencent.bugly.crashreport.CrashReport;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** At the app's start crash reporting initialises and is given the anonymous uid. */
@RunWith(RobolectricTestRunner.class)
public class BuglyInitTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void startInitialisesCrashReportingWithTheUid() throws Exception {
        UserSteps.startHome();
        assertTrue(UserSteps.waitUntil(() -> BuglyHelper.initialized));
        String uid = UidCache.getInstance().getUid();
        assertTrue(UserSteps.waitUntil(() -> uid.equals(CrashReport.getUserId())));
        // The equality is asserted again so that a failure reports both ids, not just false.
        assertEquals(uid, CrashReport.getUserId());
    }
}
