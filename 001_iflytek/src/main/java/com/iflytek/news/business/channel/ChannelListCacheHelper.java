package com.iflytek.news.business.channel;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

/**
 * Persists the channel list and the upload-pending flag in SettingsManager under two fixed keys.
 */
final class ChannelListCacheHelper {

    private SettingsManager preferences;

    public ChannelListCacheHelper() {
        preferences = SettingsManager.getInstance();
    }

    /**
     * save a channel list to settings
     * @param list the channel list want to cache
     */
    public final void saveChannelList(List<NewsChannel> list){
        // The guard avoids building the list's string form when logging is off.
        if(NewsLog.isEnabled()){
            NewsLog.debug("ChannelListCacheHelper", "saveChannelList()| list = " + list);
        }
        // A null or empty list is stored as "" rather than null. getCachedChannelList then treats
        // it as no cache.
        final String json = !IflyHelper.isEmptyCollection(list) ? ChannelJsonUtil.toJsonString(list) : "";
        preferences.putString("CACHE_NEWSCHANNEL_KEY", json);
    }

    /**
     * get cached list from settings file
     * return null for cached string is empty
     */
    public final List<NewsChannel> getCachedChannelList(){
        final String json = preferences.getString("CACHE_NEWSCHANNEL_KEY");
        List<NewsChannel> result = null;
        // No cache returns null, not an empty list, so callers must null-check.
        if(!IflyHelper.isEmptyString(json)){
            NewsLog.debug("ChannelListCacheHelper", "getCachedChannelList()| cache= " + json);
            result = ChannelJsonUtil.parseListFromJson(json);
        }
        return result;
    }

    /**
     * check the channel should be upload to server or not
     * @return true if should upload channels, false otherwise
     */
    public final boolean shouldUploadChannels() {
        // Defaults to false when the flag was never written.
        final boolean shouldUpload = preferences.getBoolean("CACHE_NEED_UPLOAD_KEY", false);
        NewsLog.debug("ChannelListCacheHelper", "shouldUploadChannels()| shouldUpload = " + shouldUpload);
        return shouldUpload;
    }

    /**
     * mark the channel needed upload or not
     * @param isNeeded given param
     */
    public final void setShouldUploadChannels(boolean isNeeded){
        NewsLog.debug("ChannelListCacheHelper", "setShouldUploadChannels()| isNeeded= " + isNeeded);
        preferences.putBoolean("CACHE_NEED_UPLOAD_KEY", isNeeded);
    }

}
