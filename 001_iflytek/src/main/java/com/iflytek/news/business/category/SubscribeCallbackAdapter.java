/*
 * Receives each page of a category's subscription list for CategorySubscribeHelper. On success it
 * appends the page and stores the reply's hasMore; on error it leaves both unchanged. Either way
 * it clears lastUpdateTime and forwards a result code, "000000" on success, to the helper's
 * listener.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.subscribe.interfaces.GetCategorySubscribeListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * subscribe 的回调
 * 
 */
final class SubscribeCallbackAdapter implements GetCategorySubscribeListener {
    final CategorySubscribeHelper helper;

    SubscribeCallbackAdapter(CategorySubscribeHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onSuccess(List<SubscribeItem> items, boolean hasMore) {
        NewsLog.debug("CategorySubscribeListDataHelper", "onSuccess()| hasMore= " + hasMore);

        helper.lastUpdateTime = 0;

        // 缓存
        helper.dataCache.append(items);

        // Overwritten on every success, so a page reporting false stops later sendRequest2 calls;
        // after an error the old value stays and a retry asks for the same offset.
        helper.hasMore = hasMore;

        // callback
        if (helper.callback != null) {
            helper.callback.onResult("000000");
        }

    }

    @Override
    public final void onError(String errorCode) {
        NewsLog.debug("CategorySubscribeListDataHelper", "onError()| errorCode= " + errorCode);
        helper.lastUpdateTime = 0;
        // callback
        if (helper.callback != null) {
            helper.callback.onResult(errorCode);
        }
    }

}
