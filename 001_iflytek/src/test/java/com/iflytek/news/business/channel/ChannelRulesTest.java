/*
 * Checks ChannelListCacheHelper's stored channel list and upload flag, and ChannelConverter's
 * mapping from NewsItemInfo messages to NewsChannel objects. Items are built by writing protobuf
 * fields by hand and merging the bytes, so the converter sees the encoded form the server sends.
 */
package com.iflytek.news.business.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.NewsItemInfo;
import com.iflytek.news.business.proto.NewsItemInfoBuilder;
import com.google.protobuf.CodedOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channel list's cache (settings) and its conversion from the server's items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelRulesTest {

    @Before
    public void setUp() {
        SettingsManager.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void cachedListKeepsOrderAndEmptyListClearsIt() {
        ChannelListCacheHelper helper = new ChannelListCacheHelper();
        // The channels are saved with id 2 before id 1, so reading back 2 first shows that the
        // order is kept as saved.
        helper.saveChannelList(Arrays.asList(new NewsChannel("2", "Sports"), new NewsChannel("1", "News")));
        List<NewsChannel> cached = helper.getCachedChannelList();
        assertEquals("2", cached.get(0).getId());
        assertEquals("News", cached.get(1).getName());

        // After an empty list is saved, the getter gives null.
        helper.saveChannelList(new ArrayList<NewsChannel>());
        assertNull(helper.getCachedChannelList());

        assertFalse(helper.shouldUploadChannels());
        helper.setShouldUploadChannels(true);
        assertTrue(helper.shouldUploadChannels());
    }

    /** A channel item as the server sends it: field 1 the id, field 2 the name. */
    private static NewsItemInfo item(String id, String name) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        out.writeString(1, id);
        // A null name leaves field 2 out of the bytes.
        if (name != null) {
            out.writeString(2, name);
        }
        // CodedOutputStream buffers its writes, so it must be flushed before the byte array is
        // taken.
        out.flush();
        return ((NewsItemInfoBuilder) NewsItemInfo.newBuilder().mergeFrom(bytes.toByteArray())).build();
    }

    @Test
    public void converterDropsIncompleteItemsAndFixesTheHeadline() throws Exception {
        // Of the three items, the nameless one with id 7 is dropped. The id 1000001 item comes out
        // fixed, and the id 8 item does not.
        List<NewsChannel> channels = ChannelConverter.toChannelList(Arrays.asList(
                item("1000001", "Headlines"), item("7", null), item("8", "Local")));
        assertEquals(2, channels.size());
        assertTrue(channels.get(0).isFixed());
        assertFalse(channels.get(1).isFixed());
        // An empty input gives null, not an empty list.
        assertNull(ChannelConverter.toChannelList(new ArrayList<NewsItemInfo>()));
    }
}
