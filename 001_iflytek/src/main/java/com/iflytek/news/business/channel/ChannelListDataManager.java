/*
 * Joins the in-memory ChannelCache with the stored channel list kept by ChannelListCacheHelper.
 * reset seeds the cache from storage or from the built-in defaults. diffChannels merges server
 * results after removing duplicates, and contains and isRemovable edit the user's list. Each
 * change to the user's list is also saved to storage, while the recommended list lives only in
 * memory. The upload-needed flag is kept by the store, not by the cache.
 */
package com.iflytek.news.business.channel;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.api.ChannelListModel;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.model.StateFlags;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Description : </strong>频道列表数据管理器<br>
 */
public final class ChannelListDataManager implements ChannelListModel {
    /** CTX */
    private Context context = NewsApp.getAppContext();
    /** 持久化 */
    private ChannelListCacheHelper store = new ChannelListCacheHelper();
    /** 缓存 */
    private ChannelCache cache = new ChannelCache();

    @Override
    public final void setChanged(boolean isChanged) {
        store.setShouldUploadChannels(isChanged);
    }

    @Override
    public final boolean isChanged() {
        return store.shouldUploadChannels();
    }

    /**
     * 从缓存中恢复频道列表
     */
    @Override
    public final void reset() {
        /*
         * 如果内存中的频道尚未被初始化，那么从缓存文件中恢复
         */
        if (!cache.isCustomChannelsEmpty()) {
            // Only an empty cache is filled, so a later reset never overwrites channels that are
            // already loaded or edited.
            NewsLog.debug(getLogTag(), "loadCachedChannels()| custom channel list not empty, do nothing");
            return;
        }
        // An empty or missing stored list falls back to ChannelConstants.defaultChannels;
        // saveCustomChannels copies its elements, so the cache never keeps the constant list
        // itself.
        List<NewsChannel> channels = this.store.getCachedChannelList();
        if (IflyHelper.isEmptyCollection(channels)) {
            channels = ChannelConstants.defaultChannels;
        }
        cache.saveCustomChannels(channels);
    }

    /**
     * 获取个人频道
     */
    @Override
    public final List<NewsChannel> getCustomChannels() {
        return cache.getCustomChannels();
    }
    /**
     * 获取推荐频道
     */
    @Override
    public final List<NewsChannel> getRecommendChannels() {
        return cache.getDefaultChannels();
    }

    /**
     * 去除重复频道后，保存变化的个人频道与推荐频道
     *
     * @param cachedChannels
     * @param netChannels
     * @return 个人频道、推荐频道是否变化
     */
    @Override
    public final StateFlags diffChannels(List<NewsChannel> cachedChannels,
            List<NewsChannel> netChannels) {
        // An empty or null user list ends the merge at once with no flags, leaving netChannels and
        // the cache untouched.
        if (IflyHelper.isEmptyCollection(cachedChannels)) {
            return StateFlags.none();
        } else {
            /*
             * 首先删除重复的频道
             */
            {
                // cachedChannels
                if (!IflyHelper.isEmptyCollection(cachedChannels)) {
                    // Drops nulls and later repeats by id, keeping the first occurrence; [A, B,
                    // A2] with A2 sharing A's id becomes [A, B]. The caller's list is rewritten in
                    // place.
                    List<NewsChannel> array = new ArrayList<NewsChannel>();
                    for (int i = 0; i < cachedChannels.size(); i++) {
                        NewsChannel item = cachedChannels.get(i);
                        if (item != null) {
                            boolean contains = false;
                            for (NewsChannel xx : array) {
                                if (item.getId().equals(xx.getId())) {
                                    contains = true;
                                    break;
                                }
                            }
                            if (!contains) {
                                array.add(item);
                            }
                        }
                    }
                    cachedChannels.clear();
                    cachedChannels.addAll(array);
                }
                // netChannels
                if (!IflyHelper.isEmptyCollection(netChannels)) {
                    // Drops nulls, repeats within netChannels, and any channel whose id is already
                    // in the user's list, so a channel lands in only one of the two lists: cached
                    // [A,B] with net [B,C,C] leaves net [C].
                    List<NewsChannel> array = new ArrayList<NewsChannel>();
                    for (int i = 0; i < netChannels.size(); i++) {
                        NewsChannel item = netChannels.get(i);
                        if (item == null)
                            continue;
                        boolean isDup = false;
                        // 是否与已加入的频道重复
                        for (NewsChannel xx : array) {
                            if (item.getId().equals(xx.getId())) {
                                isDup = true;
                                break;
                            }
                        }
                        if (!isDup) {
                            // 再比较是否与cachedChannels中的频道重复，重复的就删除掉
                            if (!IflyHelper.isEmptyCollection(cachedChannels)) {
                                for (NewsChannel xx : cachedChannels) {
                                    if (item.getId().equals(xx.getId())) {
                                        isDup = true;
                                        break;
                                    }
                                }
                            }
                            if (!isDup) {
                                array.add(item);
                            }
                        }
                    }
                    netChannels.clear();
                    netChannels.addAll(array);
                }
            }
            // Both comparisons run before either save, so each is made against the cache as it was
            // on entry.
            final boolean customChannelChanged = cache.isCustomChanged(cachedChannels);
            final boolean defaultChannelChanged = cache.isDefaultChanged(netChannels);
            if (customChannelChanged) { // 存在个人频道异动
                // Only the user's list goes to storage; a changed recommended list is kept in
                // memory alone.
                cache.saveCustomChannels(cachedChannels);
                store.saveChannelList(cachedChannels); // 保存个人频道列表
            } else {
                NewsLog.debug(getLogTag(), "saveChannelCustomized()| custom data not changed, not save");
            }
            if (defaultChannelChanged) { // 存在推荐频道异动
                cache.saveDefaultChannels(netChannels);
            }
            return StateFlags.of(customChannelChanged, defaultChannelChanged);
        }
    }

    private static String getLogTag() {
        return "ChannelListDataManager";
    }

    /**
     * 本地频道设置
     *
     * @param channel
     *            频道信息
     * @return 是否替换成功
     */
    @Override
    public final boolean contains(NewsChannel channel) {
        // Forces the local type on the caller's object before replacing. If every local entry
        // already equals it, nothing changes and nothing is saved.
        if (channel == null) {
            return false;
        }
        /** 强制指定频道类型为本地频道 */
        channel.setType("local");
        final boolean modified = cache.replaceLocalChannel(channel);
        if (modified) { // 本地频道改变时，保存
            store.saveChannelList(cache.getCustomChannels());
        } else {
            NewsLog.debug(getLogTag(),
                    "switchLocalChannel()| custom data not changed, not save");
        }
        return modified;
    }

    /**
     * 添加一个频道
     *
     * @param channel
     *            频道信息
     * @return 是否添加成功
     */
    @Override
    public final boolean isRemovable(NewsChannel channel) {
        if (channel == null) {
            return false;
        }
        // Adds through ChannelCache.addCustomChannel, which also removes the channel from the
        // recommended list; the saved list is a fresh copy of the user's channels after the
        // insert.
        final boolean modified = cache.addCustomChannel(channel);
        if (modified) { // 添加个人频道，保存
            store.saveChannelList(cache.getCustomChannels());
        } else {
            NewsLog.debug(getLogTag(), "addChannel()| custom data not changed, not save");
        }
        return modified;
    }
}
