/*
 * Loads the subscription list of one category page by page and keeps the pages in dataCache.
 * sendRequest2 starts each request at the number of items already cached and uses a
 * SubscribeCallbackAdapter as the callback. The adapter appends the returned page, updates
 * hasMore, clears lastUpdateTime and reports to the SubscribeErrorListener given to setCallback.
 * Once a reply sets hasMore to false, further sendRequest2 calls send nothing.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.subscribe.interfaces.GetCategorySubscribeListener;
import com.iflytek.news.business.subscribe.model.CategoryItem;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.GetCategorySubscribeHelper;

import java.util.List;

/**
 * 栏目的订阅列表，包括本地缓存以及远程调用
 * 
 */
public final class CategorySubscribeHelper {

    // local

    ListCache<SubscribeItem> dataCache;

    // remote
    private GetCategorySubscribeHelper remoteHelper;
    private GetCategorySubscribeListener listCallback;
    private final CategoryItem category;

    // callback
    SubscribeErrorListener callback;

    /**
     * 请求发出时记录，收到回调后清零
     */
    long lastUpdateTime;

    /**
     * 是否还有更多数据，每次远程回调成功后更新
     */
    boolean hasMore;

    /**
     * 默认构造器
     * 
     * @param category 栏目项
     */
    public CategorySubscribeHelper(CategoryItem category) {
        this.category = category;
        // Starts true so that the first sendRequest2 call is allowed before any server answer
        // exists.
        hasMore = true;
        dataCache = new ListCache<>();
        remoteHelper = new GetCategorySubscribeHelper();
        listCallback = new SubscribeCallbackAdapter(this);
    }

    /**
     * 设置回调函数
     * 
     * @param callback
     */
    public final void setCallback(SubscribeErrorListener callback) {
        this.callback = callback;
    }

    /**
     * 指示本地缓存的状态
     * 
     * @return 本地缓存isEmpty()的结果
     */
    public final boolean isCacheEmpty() {
        return this.dataCache.isEmpty();
    }

    /**
     * 发送一个加载新的订阅列表的远程请求。 调用这个方法之前，应该先调用hasMore方法，确定当前是否需要远程加载。
     * 
     * @return boolean 是否发出了请求
     */
    public final boolean sendRequest2() {
        // A null category sends nothing and returns false, the same result as when hasMore is
        // false, so the caller cannot tell the two cases apart from the return value.
        if (category == null) {
            NewsLog.debug("CategorySubscribeListDataHelper", "sendRequest()| category item is null");
            return false;
        }
        if (hasMore) {
            remoteHelper.setCallback(listCallback);
            // The cache size is the offset of the next page: with 20 items cached the request asks
            // for items from position 20, and the first request asks from 0.
            this.lastUpdateTime = this.remoteHelper.requestSubscribes(this.category.getId(), this.dataCache.size());
            return true;
        }
        return false;
    }

    /**
     * 返回订阅的新闻列表
     * 
     * @return List<SubscribeItem>
     */
    public final List<SubscribeItem> getSubscribeList() {
        return this.dataCache.snapshot();
    }

    /**
     * 指示是否有更多数据可以从远程刷新.
     * 
     * @return boolean true 还有更多项 false 没有更多数据
     */
    public final boolean hasMore() {
        return hasMore;
    }
}
