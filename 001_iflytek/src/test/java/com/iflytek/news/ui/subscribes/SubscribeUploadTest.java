/*
 * Starts Home, removes the first of my sources and hands the edit to the presenter while the
 * device has no active network, so the upload fails. The list must then stay marked changed and
 * the server's list stay empty. Once the network info is put back, enterMainPage must send the
 * edited list and clear the mark.
 */
package com.iflytek.news.ui.subscribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.iflytek.news.ui.subscribes.SubscribeTabTest.home;
import static com.iflytek.news.ui.subscribes.SubscribeTabTest.idle;
import static com.iflytek.news.ui.subscribes.SubscribeTabTest.serverList;

import com.iflytek.news.business.category.SubscribeDataManager;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The subscriptions' error path: the upload (5001) of an edited list. */
@RunWith(RobolectricTestRunner.class)
public class SubscribeUploadTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** An upload that fails keeps the list marked changed; the next visit uploads it, not fetches. */
    @Test
    public void failedUploadIsRetriedOnTheNextVisit() throws Exception {
        home();
        SubscribePresenter presenter = SubscribePresenter.getInstance();
        List<SubscribeItem> edited = presenter.getMySubscribes();
        edited.remove(0);
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the retry.
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info the app sees no connection when it tries to upload.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        presenter.handleSubscribeEdited(edited);
        idle(500);
        assertTrue(new SubscribeDataManager().isListChanged());
        // An empty server list shows that nothing was uploaded.
        assertEquals("[]", serverList().toString());

        Shadows.shadowOf(connectivity).setActiveNetworkInfo(online);
        presenter.enterMainPage();
        idle(1000);
        assertFalse(new SubscribeDataManager().isListChanged());
        // A non-empty list of six ids after the retry shows that the edited list reached the
        // server.
        assertEquals("[100050, 100083, 100122, 100145, 100186, 100217]", serverList().toString());
    }
}
