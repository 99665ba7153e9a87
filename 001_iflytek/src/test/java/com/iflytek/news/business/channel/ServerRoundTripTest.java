package com.iflytek.news.business.channel;

import static org.junit.Assert.assertEquals;

import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.DualListResponse;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The app's protocol through the stub news server: a ProtobufRequest (the user's channels, 1001)
 * is refused with 300004 while there is no uid, and once the anonymous uid is registered with the
 * server its reply comes back decoded.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {
    private final BlockingQueue<Object> replies = new LinkedBlockingQueue<Object>();

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    private void requestChannels() {
        ChannelRequest query = ChannelRequest.newBuilder().setTitle("0").build();
        new UserChannelRequest(RuntimeEnvironment.getApplication(), query, new ValueListener<DualListResponse>() {
            @Override
            public void onValue(long key, DualListResponse value) {
                replies.add(value);
            }

            @Override
            public void onValue(long key, int errorCode) {
                replies.add(errorCode);
            }
        }).startRequest();
    }

    /** Lets the main looper deliver what the network threads post, for up to ten seconds. */
    private Object reply() throws InterruptedException {
        for (int i = 0; i < 1000 && replies.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return replies.poll();
    }

    @Test
    public void channelListComesBackOnceTheUidIsRegistered() throws Exception {
        requestChannels();
        assertEquals(300004, reply());

        UidCache.getInstance().requestUid(null);
        for (int i = 0; i < 1000 && UidCache.getInstance().getUid().isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        requestChannels();
        DualListResponse channels = (DualListResponse) reply();
        assertEquals("000000", channels.getHeader().getFirst());
        assertEquals("1000001", channels.getItemsList().get(0).getTitle());
        assertEquals("推荐", channels.getItemsList().get(0).getSummary());
    }
}
