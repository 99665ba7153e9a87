/*
 * Callback interface notified after a cache has been cleared.
 */
package com.iflytek.news.business.newslist.cache;

/**
 * 缓存清除监听接口
 */
public interface CacheClearListener {
    void onCacheCleared();
}
