/*
 * Keeps the ordered channel list for the news pager and tracks which channel is current. setItems
 * replaces the list and then re-resolves the current channel through addItem, so a current channel
 * that left the list is swapped for a substitute. The substitute is the first channel of type
 * "local" for a missing local channel; otherwise, or when no local channel exists, it is the
 * channel with id "1000001", or null if that is absent too. Lookups are linear scans: indexOf
 * compares with equals, while indexOfChannel and findChannelById compare ids.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.newslist.contract.CategoryPresenter;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ChannelDataHelperImpl implements ChannelDataProvider {
    /**
     * Filled lazily by getCurrentChannelId; otherwise set only through addItem, which
     * setCurrentChannelId and setItems both end in.
     */
    private NewsChannel currentChannel;
    private int mode = 3;
    /**
     * setItems copies into this list and getItems returns a new ArrayList, so callers never hold
     * this list itself.
     */
    private List<NewsChannel> channels = new ArrayList<>();
    private Map<String, CategoryPresenter<NewsChannel>> channelCallbacks = new HashMap<>();

    @Override
    public final String getCurrentChannelId() {
        // On the first call with no current channel, the channel with id "1000001" is picked.
        if (currentChannel == null) {
            currentChannel = findChannelById("1000001");
        }
        return currentChannel.getId();
    }

    @Override
    public final int getCount() {
        return channels.size();
    }

    @Override
    public final void addItem(NewsChannel channel) {
        // Only chooses the current channel; the list is not changed. Example: with [A, B(local),
        // C(local)] and a local X not in the list, current becomes B; a non-local X gives the
        // "1000001" channel.
        NewsChannel editingChannel = null;
        NewsChannel defaultChannel = findChannelById("1000001");
        if (channel != null) {
            // A channel already in the list (by equals) is taken as is, whether local or not.
            if (indexOf(channel) >= 0) {
                currentChannel = channel;
                return;
            }
            // A missing local channel falls back to the first local channel
            if (channel.isLocal()) {
                List<NewsChannel> localChannels = findChannelsByType("local");
                if (!IflyHelper.isEmptyCollection(localChannels)) {
                    editingChannel = localChannels.get(0);
                }
                if (editingChannel != null) {
                    currentChannel = editingChannel;
                } else {
                    currentChannel = defaultChannel;
                }
            } else {
                currentChannel = defaultChannel;
            }
        } else {
            currentChannel = defaultChannel;
        }
    }

    @Override
    public final void setCurrentChannelId(String channelId) {
        // An unknown id of "1000007" maps to the first "local" channel. Any other unknown id
        // passes null into addItem, which then falls back to the "1000001" channel.
        NewsChannel editingChannel = findChannelById(channelId);
        if (editingChannel == null && "1000007".equals(channelId)) {
            List<NewsChannel> localChannels = findChannelsByType("local");
            if (!IflyHelper.isEmptyCollection(localChannels)) {
                editingChannel = localChannels.get(0);
            }
        }
        addItem(editingChannel);
    }

    @Override
    public final void setItems(List<NewsChannel> items) {
        channels.clear();
        if (!IflyHelper.isEmptyCollection(items)) {
            channels.addAll(items);
        }
        // Re-resolves the current channel against the new list. It is kept if still present and
        // otherwise replaced by addItem's fallbacks; with an empty list it becomes null.
        addItem(currentChannel);
    }

    @Override
    public final List<NewsChannel> getItems() {
        return new ArrayList<>(channels);
    }

    @Override
    public final int getCurrentIndex() {
        // -1 when there is no current channel or it is not in the list.
        return indexOf(currentChannel);
    }

    @Override
    public final NewsChannel getItemAt(int position) {
        // An out-of-range position yields null instead of throwing.
        if (position < 0 || position >= channels.size()) {
            return null;
        }
        return channels.get(position);
    }

    private NewsChannel findChannelById(String id) {
        for (NewsChannel channel : channels) {
            // Each listed channel must have a non-null id here.
            if (channel.getId().equals(id)) {
                return channel;
            }
        }
        return null;
    }

    @Override
    public final int indexOf(NewsChannel channel) {
        if (channel != null) {
            for (int i = 0; i < channels.size(); ++i) {
                if (channel.equals(channels.get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public final int indexOfChannel(String channelId) {
        // A null or empty id returns -1 without scanning.
        if (!IflyHelper.isEmptyString(channelId)) {
            for (int i = 0; i < channels.size(); ++i) {
                if (channelId.equals(channels.get(i).getId())) {
                    return i;
                }
            }
            return -1;
        }
        return -1;
    }

    private List<NewsChannel> findChannelsByType(String type) {
        NewsLog.debug("PageChannelDataHelper", "findChannelsByType()| type= " + type);
        List<NewsChannel> result = new ArrayList<>();
        for (NewsChannel channel : channels) {
            // Called as type.equals, so a channel with a null type never matches.
            if (type.equals(channel.getType())) {
                result.add(channel);
            }
        }
        return result;
    }
}
