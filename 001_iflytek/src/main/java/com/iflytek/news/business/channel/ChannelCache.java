/*
 * Keeps two in-memory channel lists, the user's own channels and the recommended ones, behind one
 * shared lock. Readers get fresh copies. Writers copy the given elements into the existing lists,
 * so callers never hold the internal lists themselves. ChannelListDataManager calls each
 * isXChanged check before the matching save, so a list is only rewritten when it differs.
 * replaceLocalChannel and addCustomChannel edit the user's list in place under the same lock.
 */
package com.iflytek.news.business.channel;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * <strong>Description : </strong>频道函数<br>
 */
final class ChannelCache {
    /**
     * Single monitor for both lists, so the locked methods below never interleave their copies,
     * comparisons and edits on either list.
     */
    private final Object mLock = new Object();
    /** 个人频道数据 */
    private List<NewsChannel> customChannels = new ArrayList<NewsChannel>();

    /** 默认频道数据 */
    private List<NewsChannel> defaultChannels = new ArrayList<NewsChannel>();

    /**
     * 缓存的个人频道数据是否为空。
     */
    final boolean isCustomChannelsEmpty() {
        return IflyHelper.isEmptyCollection(customChannels);
    }
    /**
     * 获取缓存的个人频道数据。
     */
    final List<NewsChannel> getCustomChannels() {
        if (IflyHelper.isEmptyCollection(customChannels)) {
            return Collections.emptyList();
        } else {
            synchronized (mLock) {
                return new ArrayList<NewsChannel>(customChannels);
            }
        }
    }

    /**
     * 获取当前推荐频道数据。
     */
    final List<NewsChannel> getDefaultChannels() {
        if (IflyHelper.isEmptyCollection(defaultChannels)) {
            return Collections.emptyList();
        } else {
            synchronized (mLock) {
                return new ArrayList<NewsChannel>(defaultChannels);
            }
        }
    }

    /**
     * 判断个人频道数据是否变化。
     *
     * @param oldData
     * @return 变化返回true
     */
    final boolean isCustomChanged(List<NewsChannel> oldData) {
        // Compared while holding mLock.
        synchronized (mLock) {
            return isListChanged(customChannels, oldData);
        }
    }

    /**
     * 个人频道变化采用拷贝的方式，释放原有引用。
     *
     * @param data
     */
    final void saveCustomChannels(List<NewsChannel> data) {
        synchronized (mLock) {
            // Clears and refills the same list object instead of assigning data, so later adds or
            // removals on the caller's list do not reach the cache; the NewsChannel elements
            // themselves are shared.
            copyInto(customChannels, data);
        }
    }

    /**
     * 判断当前推荐频道数据是否变化。
     *
     * @param oldData
     * @return 变化返回true
     */
    final boolean isDefaultChanged(List<NewsChannel> oldData) {
        synchronized (mLock) {
            return isListChanged(defaultChannels, oldData);
        }
    }

    /**
     * 当前推荐频道变化采用拷贝的方式，释放原有引用。
     *
     * @param data
     */
    final void saveDefaultChannels(List<NewsChannel> data) {
        synchronized (mLock) {
            copyInto(defaultChannels, data);
        }
    }

    /**
     * 将src列表中的元素拷贝到dest列表中。
     *
     * @param dest
     * @param src
     */
    private static void copyInto(List<NewsChannel> dest, List<NewsChannel> src) {
        if (dest == null) {
            return;
        }
        {
            // Clearing first means a null or empty src leaves dest empty rather than keeping the
            // old entries.
            dest.clear();
            if (!IflyHelper.isEmptyCollection(src)) {
                dest.addAll(src);
            }
        }
    }

    /**
     * 判断两个列表是否不同。
     *
     * @param leftList
     * @param rightList
     * @return 如果不同返回true，两列表为空视为相同
     */
    private static boolean isListChanged(List<NewsChannel> leftList,
            List<NewsChannel> rightList) {
        // Null lists are equal only to each other: null against null is unchanged, and null
        // against any list, even an empty one, is changed.
        if (leftList == null) {
            return rightList != null;
        } else if (rightList == null) {
            return true;
        }
        // Equal sizes are compared position by position with equals, so order matters: [A,B]
        // against [B,A] is changed, while [A,B] against [A,B,C] is changed by size alone.
        if (leftList.size() == rightList.size()) {
            for (int idx = 0; idx < leftList.size(); ++idx) {
                NewsChannel leftData = leftList.get(idx);
                // A null element on the left matches whatever sits at that index on the right, so
                // [null] against [X] counts as unchanged.
                if (leftData == null) {
                    continue;
                }
                NewsChannel rightData = rightList.get(idx);
                if (!leftData.equals(rightData)) {
                    return true;
                }
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * 替换当前个人频道中的本地频道
     *
     * @param channel
     * @return 是否替换
     */
    public final boolean replaceLocalChannel(NewsChannel channel) {
        synchronized (mLock) {
            boolean modified = false;
            // Every local entry that differs from channel is overwritten, so two local entries
            // would both be replaced; an entry already equal to channel leaves modified false.
            for (int i = 0; i < customChannels.size(); i++) {
                NewsChannel data = customChannels.get(i);
                if (data.isLocal() && !data.equals(channel)) {
                    customChannels.set(i, channel);
                    modified = true;
                }
            }
            return modified;
        }
    }

    /**
     * 添加一个频道
     *
     * @param channel
     */
    public final boolean addCustomChannel(NewsChannel channel) {
        synchronized (mLock) {
            // Presence is judged by contains, that is NewsChannel.equals; a channel already
            // present returns false and leaves the recommended list untouched.
            if (customChannels.contains(channel)) {
                return false;
            }
            {
                // 移除推荐频道，并加入到个人频道中
                defaultChannels.remove(channel);
                // The insert index is 3 clamped to the list size. With 10 channels the new one
                // becomes the fourth entry, with 2 it is appended at index 2, and with none it
                // goes in at index 0.
                final int maxSize = customChannels.size();
                int index = 3;
                index = Math.max(1, index);
                index = Math.min(index, maxSize); // 不能超过边界
                customChannels.add(index, channel);
                return true;
            }
        }
    }
}
