/*
 * Tracks each channel's last list update time in an in-memory map backed by SettingsManager, keyed
 * by a fixed prefix plus the channel id, and reports whether 30 minutes have passed.
 * recordUpdateTime writes to both stores; isUpdateDue loads a missing entry from settings once
 * through initChannelUpdateTime and uses the map afterwards.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;

import java.util.HashMap;

/**
 * 列表更新时间管理器。
 * <p>可记录或从文件中读取频道的最后一次更新时间。</p>
 * <p>提供是否到点更新的函数。</p>
 */
public final class ListUpdateTimeManager {
    private static final String TAG = "ListUpdateTimeManager";

    /**
     * 最短更新间隔：30分钟。
     */
    private static final long TIME_OF_UPDATE_DUE = 30 * 60 * 1000;

    private HashMap<String, Long> channelUpdateTimes = new HashMap<String, Long>();

    /**
     * 更新当前频道的更新时间点为当前时间
     */
    public void recordUpdateTime(String channelId) {
        String oldTimeKey = "com.iflytek.news.KEY_LIST_LAST_UPDATE_TIME." + channelId;
        long currentTime = System.currentTimeMillis();

        channelUpdateTimes.put(channelId, currentTime);
        SettingsManager.getInstance().putLong(oldTimeKey, currentTime);
    }


    /**
     * 当频道更新距离此刻，超出了设定的时间值时，返回true，表示当前应该需要更新。
     */
    public boolean isUpdateDue(String channelId) {
        Long lastUpdateTime = channelUpdateTimes.get(channelId);
        if (lastUpdateTime == null) {
            lastUpdateTime = initChannelUpdateTime(channelId);
        }
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastUpdateTime;
        // Example: 20 minutes (1,200,000 ms) gives false and 31 minutes gives true; a channel
        // never stored reads 0 and is due, and a negative interval from a clock set back also
        // counts as due.
        return timeInterval < 0 || timeInterval > TIME_OF_UPDATE_DUE;
    }

    /**
     * 读取频道的最后一次更新时间。
     * <p>如果频道所对应的更新时间还不在内存中，则从文件中读取并保存到内存中。频道id为空时返回-1。</p>
     *
     * @param channelId 频道id
     */
    private long initChannelUpdateTime(String channelId) {
        long lastUpdateTime = -1;
        if (channelId != null) {
            Long updateTime = channelUpdateTimes.get(channelId);
            if (updateTime != null) {
                // 在内存中已经存在该频道的更新时间
                NewsLog.debug(TAG, "init()| has inited channel= " + channelId);
                lastUpdateTime = updateTime.longValue();
            } else {
                // 从文件中读取频道的新闻最后一次更新时间
                String oldTimeKey = "com.iflytek.news.KEY_LIST_LAST_UPDATE_TIME." + channelId;
                updateTime = SettingsManager.getInstance().getLong(oldTimeKey, 0L);
                NewsLog.debug(TAG, "setCurrentChannel()| init lastUpdateTime= " + updateTime + " channelId= " + channelId);
                channelUpdateTimes.put(channelId, updateTime);

                lastUpdateTime = updateTime.longValue();
            }
        }
        return lastUpdateTime;
    }
}
