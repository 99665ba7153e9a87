package com.iflytek.news.business.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 41: crash reporting starts, and a uid given before it is up reaches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuglyInitTest {

    @Test
    public void uidGivenBeforeSetupIsApplied() throws Exception {
        BuglyHelper.setUserId("u100000", RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !BuglyHelper.initialized; i++) {
            Thread.sleep(50);
        }
        assertTrue(BuglyHelper.initialized);
        assertEquals("u100000", CrashReport.getUserId());
    }
}
