package com.iflytek.news.ui.main;

import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 首页相关的状态管理
 *
 */

public final class MainState {
    /** 是否自动刷新 */
    private static boolean autoRefresh = true;
    /** 是否已就绪 */
    private static boolean ready = false;
    /** 缓存的列表 */
    private static NewsInfo cachedList;

    /**
     * Is auto refresh boolean.
     *
     * @return the boolean
     */
    public static boolean isAutoRefresh() {
        return autoRefresh;
    }

    /**
     * Sets auto refresh.
     *
     * @param autoRefresh the auto refresh
     */
    public static void setAutoRefresh(boolean autoRefresh) {
        MainState.autoRefresh = autoRefresh;
    }

    /**
     * Is ready boolean.
     *
     * @return the boolean
     */
    public static boolean isReady() {
        return ready;
    }

    /**
     * Mark ready.
     */
    public static void markReady() {
        MainState.ready = true;
    }

    /**
     * Gets cached list.
     *
     * @return the cached list
     */
    public static NewsInfo getCachedList() {
        return cachedList;
    }

    /**
     * Sets cached list.
     *
     * @param cachedList the cached list
     */
    public static void setCachedList(NewsInfo cachedList) {
        MainState.cachedList = cachedList;
    }
}
