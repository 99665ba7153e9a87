/*
 * Holds the in-memory subscription list and lets callers snapshot it, test a new list for
 * differences, replace it whole, insert one item or remove one by id. Snapshots and mutations take
 * the private lock, so callers get copies rather than the live list. isEmpty and isChanged read
 * the list without taking the lock.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地内存缓存的订阅列表对象
 */
final class CustomSubscribeCache {
    private final Object lock = new Object();
    private List<SubscribeItem> items = new ArrayList<SubscribeItem>();

    final boolean isEmpty() {
        return IflyHelper.isEmptyCollection(items);
    }

    /**
     * An empty list returns a shared immutable empty list. Otherwise a fresh copy is made under
     * the lock, so callers can iterate it while other threads modify items.
     */
    final List<SubscribeItem> copyItems() {
        if (IflyHelper.isEmptyCollection(items)) {
            return Collections.emptyList();
        } else {
            synchronized (lock) {
                return new ArrayList<SubscribeItem>(items);
            }
        }
    }

    /**
     * Compares position by position with equals, so order matters: old [A, B] against new [B, A]
     * reports a change. A size difference alone also reports one. A null entry in the current list
     * is not compared.
     */
    final boolean isChanged(List<SubscribeItem> newItems) {
        if (items == null) {
            return newItems != null;
        } else if (newItems == null) {
            return true;
        } else if (items.size() != newItems.size()) {
            return true;
        } else {
            for (int i = 0; i < items.size(); i++) {
                SubscribeItem item = items.get(i);
                if (item != null && !item.equals(newItems.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    final void replaceAll(List<SubscribeItem> newItems) {
        synchronized (lock) {
            if (items != null) {
                items.clear();
                if (!IflyHelper.isEmptyCollection(newItems)) {
                    items.addAll(newItems);
                }
            }
        }
    }

    /**
     * 在指定位置插入SubscribeItem对象
     */
    public final boolean insertItem(SubscribeItem item, int position) {
        boolean changed = false;
        synchronized (lock) {
            // 保证没有重复
            if (!items.contains(item)) {
                // 合法索引
                position = Math.min(Math.max(position, 0), items.size());
                items.add(position, item);
                changed = true;
            }
        }
        return changed;
    }

    /**
     * 移除指定Id的订阅
     */
    public final boolean removeById(String articleId) {
        boolean changed = false;
        synchronized (lock) {
            int removeIndex = -1;
            // Only the first item whose id matches is removed, and the list is left untouched when
            // none matches.
            for (int i = 0; i < items.size(); i++) {
                if (StringUtils.isEqual(items.get(i).getId(), articleId)) {
                    // 找到指定Id的订阅
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex >= 0) {
                items.remove(removeIndex);
                changed = true;
            }
        }
        return changed;
    }

}
