/*
 * Builds a ChannelDataHelperImpl from three channels and checks how its current channel is chosen:
 * with none set, channel 1000001 is current at index 1; a listed id moves the index; an unknown id
 * leaves 1000001 reported; a new list without the current channel puts the index on 1000001's new
 * place.
 */
package com.iflytek.news.ui.newslist.helper;

import static org.junit.Assert.assertEquals;

import com.iflytek.news.business.channel.model.NewsChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The news tab's channel source: tab count, selected tab and its fallbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChannelDataHelperImplTest {

    @Test
    public void selectionFallsBackToDefaultOrLocalChannel() {
        NewsChannel local = new NewsChannel("1000007", "Local");
        local.setType("local");
        ChannelDataHelperImpl channels = new ChannelDataHelperImpl();
        channels.setItems(Arrays.asList(new NewsChannel("2", "Sports"), new NewsChannel("1000001", "Hot"), local));

        assertEquals(3, channels.getCount());
        // Nothing was set and 1000001 is not the first item (that is id 2), so the default is
        // found by its id, not by position.
        assertEquals("1000001", channels.getCurrentChannelId());
        assertEquals(1, channels.getCurrentIndex());

        channels.setCurrentChannelId("2");
        assertEquals(0, channels.getCurrentIndex());
        channels.setCurrentChannelId("missing");
        assertEquals("1000001", channels.getCurrentChannelId());

        // The current channel leaves the list: the default takes its place.
        channels.setCurrentChannelId("2");
        channels.setItems(Arrays.asList(new NewsChannel("1000001", "Hot"), local));
        // The new list is [1000001, local], so index 0 is where the default now sits.
        assertEquals(0, channels.getCurrentIndex());
    }
}
