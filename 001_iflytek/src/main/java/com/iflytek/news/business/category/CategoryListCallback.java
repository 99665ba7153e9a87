/*
 * Receives the outcome of the category request sent by CategoryListHelper and writes it into that
 * helper's package-visible fields. On success it replaces the cached list and reports "000000" to
 * the helper's CategoryErrorListener. On error it passes the error string through unchanged. Both
 * paths clear lastUpdateTime to mark the request as answered.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.subscribe.interfaces.CategoryListListener;
import com.iflytek.news.business.subscribe.model.CategoryItem;

import java.util.List;

/**
 * 获取栏目列表的回调
 * 
 */
final class CategoryListCallback implements CategoryListListener {
    final CategoryListHelper helper;

    /**
     * 默认构造器
     * 
     * @param helper
     */
    CategoryListCallback(CategoryListHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(List<CategoryItem> items) {

        if (NewsLog.isEnabled() && items != null) {
            for (CategoryItem item : items) {
                NewsLog.debug("CategoryListDataHelper", "onResult()| item= " + item);
            }
        }

        // The full list replaces what the cache held, so a second request does not add it twice.
        helper.lastUpdateTime = 0;
        // 缓存
        helper.dataCache.clear();
        helper.dataCache.append(items);

        // callback
        if (helper.callback != null) {
            helper.callback.onResult("000000");
        }

    }

    /**
     * The cache is left as it was, so getCategories keeps returning the previous list, or the
     * built-in defaults if nothing was ever cached.
     */
    @Override
    public final void onError(String error) {
        // reset
        helper.lastUpdateTime = 0;
        // callback
        if (helper.callback != null) {
            helper.callback.onResult(error);
        }
    }

}
