/*
 * Carries a channel-change notification on top of the base class's error-code and message pair. It
 * records whether the custom and recommended lists changed, which channel id is selected, and a
 * list of channel strings. It only holds values: the flags start false, the references start null,
 * and only the setters or same-package code fill them.
 */
package com.iflytek.news.business.channel.event;

import com.iflytek.news.business.event.EventBaseParam;

import java.util.List;

public final class ChannelChangeEvent extends EventBaseParam {

    /**
     * Package-private, so code in the same package can read or write these flags directly as well
     * as through the accessors.
     */
    boolean customChannelsChanged;
    boolean recommendChannelsChanged;

    String selectedChannelId;

    /**
     * setChannels stores the given reference without copying it, so the caller and the event share
     * one list object.
     */
    List<String> channels;

    public ChannelChangeEvent(String errorCode, String message) {
        super(errorCode, message);
    }

    public final boolean isCustomChannelsChanged() {
        return customChannelsChanged;
    }

    public final void setCustomChannelsChanged(boolean customChannelsChanged) {
        this.customChannelsChanged = customChannelsChanged;
    }

    public final void setRecommendChannelsChanged(boolean recommendChannelsChanged) {
        this.recommendChannelsChanged = recommendChannelsChanged;
    }

    public final String getSelectedChannelId() {
        return selectedChannelId;
    }

    public final void setSelectedChannelId(String selectedChannelId) {
        this.selectedChannelId = selectedChannelId;
    }

    public final List<String> getChannels() {
        return channels;
    }

    public final void setChannels(List<String> channels) {
        this.channels = channels;
    }

    @Override
    public final String toString() {
        // Prints both change flags and the selected id, then appends the base class's text; the
        // channels list is not included.
        return "EventRequestChannels{" +
                "customChannelsChanged=" + customChannelsChanged +
                ", recommendChannelsChanged=" + recommendChannelsChanged +
                ", selectedChannelId='" + selectedChannelId + '\'' +
                "} " + super.toString();
    }
}
