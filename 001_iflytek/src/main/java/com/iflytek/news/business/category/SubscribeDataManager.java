/*
 * Implements SubscribeStore by pairing an in-memory CustomSubscribeCache with
 * SubscribeStorageHelper for persistence. Reads come from cache snapshots. Each add or remove that
 * changes the list updates the cache first and then rewrites the whole stored list, while calls
 * that change nothing skip the write. clear is the loading step: it fills an empty cache from
 * storage or seeds the defaults once, so it should run before the cache is relied on. The changed
 * flag only forwards to the storage's upload flag.
 */
package com.iflytek.news.business.category;

import android.content.Context;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.interfaces.SubscribeStore;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 用户头条列表数据管理者
 * 
 */
public final class SubscribeDataManager implements SubscribeStore {
    private Context context = NewsApp.getAppContext();
    /**
     * 订阅存储辅助类
     */
    private SubscribeStorageHelper storage = new SubscribeStorageHelper();
    /**
     * 自定义数据缓存类
     */
    private CustomSubscribeCache customCache = new CustomSubscribeCache();

    @Override
    public final void setListChanged(boolean hasChanged) {
        storage.setShouldUpload(hasChanged);
    }

    @Override
    public final boolean isListChanged() {
        return storage.shouldUpload();
    }

    /**
     * 导入旧数据
     */
    @Override
    public final void clear() {
        // Only an empty cache is filled, so calling this again once data is present leaves memory
        // untouched.
        if (customCache.isEmpty()) {
            List<SubscribeItem> items = storage.loadList();
            if (IflyHelper.isEmptyCollection(items)) {
                // 本地缓存为空,按需写入默认订阅
                boolean needInit = SettingsManager.getInstance().getBoolean("com.iflytek.news.KEY_NEED_INIT_MY_SUBSCRIBE_DEFAULT", true);
                NewsLog.debug("DefaultMySubscribeHelper", "needInitDefaultData()| needInit= " + needInit);
                if (needInit) {
                    // 缓存中添加默认频道列表
                    addAll(DefaultSubscribeHelper.getDefaultSubscribeList());
                    NewsLog.debug("DefaultMySubscribeHelper", "setNeedInitDefaultData()| needInitDefaultData= " + false);
                    SettingsManager.getInstance().putBoolean("com.iflytek.news.KEY_NEED_INIT_MY_SUBSCRIBE_DEFAULT", false);
                }
            } else {
                // Stored items go straight into the cache and are not written back.
                customCache.replaceAll(items);
            }
        } else {
            NewsLog.debug("SubscribeListDataManager", "loadCachedSubscribes()| custom subscribe list not empty, do nothing");
        }
    }

    @Override
    public final List<SubscribeItem> getItems() {
        return customCache.copyItems();
    }

    @Override
    public final int size() {
        // Counts a snapshot taken under the cache lock rather than reading the list directly.
        List<SubscribeItem> list = customCache.copyItems();
        return list == null ? 0 : list.size();
    }

    @Override
    public final boolean addAll(List<SubscribeItem> items) {
        // Skips both the cache replace and the write when the new list matches the cached one
        // element by element.
        boolean changed = customCache.isChanged(items);
        if (changed) {
            customCache.replaceAll(items);
            storage.saveList(items);
        } else {
            NewsLog.debug("SubscribeListDataManager", "saveSubscribeCustomized()| custom data not changed, not save");
        }
        return changed;
    }

    @Override
    public final boolean addAt(SubscribeItem subscribe, int position) {
        boolean changed = false;
        if (subscribe != null) {
            changed = customCache.insertItem(subscribe, position);
            if (changed) {
                // Saves a fresh snapshot of the whole cache, not just the inserted item. A
                // duplicate insert returns false and writes nothing.
                storage.saveList(customCache.copyItems());
            } else {
                NewsLog.debug("SubscribeListDataManager", "addSubscribeItem()| custom data not changed, not save");
            }
        }
        return changed;
    }

    @Override
    public final boolean remove(SubscribeItem subscribe) {
        boolean changed = false;
        if (subscribe != null) {
            String id = subscribe.getId();
            if (id != null) {
                // Removal matches by id only, so a different object with the same id is removed. A
                // null id returns false without touching the cache.
                changed = customCache.removeById(id);
                if (changed) {
                    storage.saveList(customCache.copyItems());
                } else {
                    NewsLog.debug("SubscribeListDataManager", "removeSubscribeItem()| data not changed, not save");
                }
            }
        }
        return changed;
    }
}
