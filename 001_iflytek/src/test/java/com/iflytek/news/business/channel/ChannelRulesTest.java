package com.iflytek.news.business.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.channel.model.NewsChannel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The channel list's cache (settings). */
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
        helper.saveChannelList(Arrays.asList(new NewsChannel("2", "Sports"), new NewsChannel("1", "News")));
        List<NewsChannel> cached = helper.getCachedChannelList();
        assertEquals("2", cached.get(0).getId());
        assertEquals("News", cached.get(1).getName());

        helper.saveChannelList(new ArrayList<NewsChannel>());
        assertNull(helper.getCachedChannelList());

        assertFalse(helper.shouldUploadChannels());
        helper.setShouldUploadChannels(true);
        assertTrue(helper.shouldUploadChannels());
    }
}
