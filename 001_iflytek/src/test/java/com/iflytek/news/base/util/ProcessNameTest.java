package com.iflytek.news.base.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * NewsApp runs its startup only in the main process, which it tells by this name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProcessNameTest {

    @Test
    public void mainProcessIsNamedAfterThePackage() {
        assertEquals("com.iflytek.news", IflyHelper.getCurrentProcessName(RuntimeEnvironment.getApplication()));
    }
}
