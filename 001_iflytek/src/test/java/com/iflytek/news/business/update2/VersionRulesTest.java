/*
 * Runs the automatic version-check presenter against the local server, then calls it again to see
 * the cached answer and the ignored-version rule. Last, it feeds a hand-written response into
 * VersionRequest.onResult to read the force flag. The presenter comes from getInstance, and the
 * three checkVersion calls go through that one instance, so they share whatever it keeps between
 * calls. The offered field is reset to null before each later call, so null afterwards means no
 * answer was given.
 */
package com.iflytek.news.business.update2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.UpdateType;
import com.iflytek.news.business.update.VersionInfo;
import com.iflytek.news.ui.versioncheck.presenter.VersionAutoUpdatePresenter;
import com.iflytek.news.ui.versioncheck.presenter.VersionCheckCallback;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The automatic check asks the server once a day, skips an ignored version, reads the force flag. */
@RunWith(RobolectricTestRunner.class)
public class VersionRulesTest {
    /**
     * Written by the callback and read by the test, which clears it before each repeated check.
     */
    private VersionInfo offered;

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void onceADayIgnoredVersionAndForceFlag() throws Exception {
        VersionAutoUpdatePresenter presenter = VersionAutoUpdatePresenter.getInstance(RuntimeEnvironment.getApplication());
        VersionCheckCallback callback = new VersionCheckCallback() {
            @Override
            public void onCheckResult(UpdateMode mode, VersionInfo versionInfo) {
                offered = versionInfo;
            }
        };
        presenter.checkVersion(callback);
        // Up to 100 rounds of 50 ms, about five seconds, idling the main looper each round so the
        // callback can be delivered.
        for (int i = 0; i < 100 && offered == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("2.0", offered.getUpdateVersion());
        assertEquals(UpdateType.chooseUpdate, offered.getUpdateType());

        // Within the day the cached answer comes back at once, with no request.
        VersionInfo first = offered;
        offered = null;
        presenter.checkVersion(callback);
        // There is no polling here: the cached answer must arrive during checkVersion itself.
        assertEquals(first, offered);

        presenter.ignoreVersion(first);
        offered = null;
        presenter.checkVersion(callback);
        // Once the offered version is ignored, the check reports nothing, so offered stays null.
        assertNull(offered);

        final VersionInfo[] loaded = new VersionInfo[1];
        // The body sets needupdate to 2, which must map to forceUpdate, whereas the server's
        // earlier answer gave chooseUpdate.
        new VersionRequest(RuntimeEnvironment.getApplication(), new VersionCallback() {
            @Override
            public void onVersionLoaded(VersionInfo info) {
                loaded[0] = info;
            }

            @Override
            public void onVersionError(String code) {
            }
        }).onResult("<response><status>000000</status><needupdate>2</needupdate><updateversion>3.0</updateversion></response>", 1, 0);
        assertEquals(UpdateType.forceUpdate, loaded[0].getUpdateType());
    }
}
