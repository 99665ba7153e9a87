/*
 * Persists the subscription list as one JSON string, and an upload-needed flag, through
 * SettingsManager, each under its own key. saveList and loadList convert through
 * SubscribeJsonUtil. An empty or null list is written as an empty string, which loadList treats
 * like a missing value and returns null.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 订阅列表存储辅助类
 */
final class SubscribeStorageHelper {
    private SettingsManager prefs = SettingsManager.getInstance();

    /**
     * 持久化存储订阅内容
     */
    public final void saveList(List<SubscribeItem> items) {
        // Checks whether logging is on first, so the list's string form is built only when it will
        // be logged.
        if (NewsLog.isEnabled()) {
            NewsLog.debug("SubscribeListStorageHelper", "saveSubscribeList()| list = " + items);
        }

        String result;
        if (IflyHelper.isEmptyCollection(items)) {
            result = "";
        } else {
            result = SubscribeJsonUtil.toJson(items);
        }
        // 持久化数据
        prefs.putString("CACHE_SUBSCRIBE_KEY", result);
    }

    /**
     * 加载订阅内容
     */
    public final List<SubscribeItem> loadList() {
        List<SubscribeItem> result = null;
        String cache = prefs.getString("CACHE_SUBSCRIBE_KEY");
        if (IflyHelper.isEmptyString(cache)) {
            // 是空或者为null都是没有数据
            return result;
        }
        NewsLog.debug("SubscribeListStorageHelper", "getCachedSubscribeList()| cache= " + cache);
        // May return an empty list, or a partly filled one if the stored JSON fails part way
        // through.
        result = SubscribeJsonUtil.fromJson(cache);
        return result;
    }

    /**
     * 是否需要上传我的自定义订阅数据
     */
    public final boolean shouldUpload() {
        // Defaults to false when the key has never been written.
        boolean result = prefs.getBoolean("CACHE_SUBSCRIBE_NEED_UPLOAD_KEY", false);
        NewsLog.debug("SubscribeListStorageHelper", "shouldUploadSubscribes()| shouldUpload = " + result);
        return result;
    }

    /**
     * 设置是否上传我的用户自定义数据状态值
     */
    public final void setShouldUpload(boolean needed) {
        NewsLog.debug("SubscribeListStorageHelper", "setShouldUploadSubscribes()| isNeeded= " + needed);
        prefs.putBoolean("CACHE_SUBSCRIBE_NEED_UPLOAD_KEY", needed);
    }
}
