/*
 * Keeps an ordered list of items, backed by a CopyOnWriteArrayList, with a cursor (position) and
 * the item under it, for stepping backward and forward through a broadcast queue. getNext and
 * getPrevious move the cursor one step, and at either end they return null without moving it.
 * setCurrent points the cursor at an equal item or resets it to -1. updateItems replaces the whole
 * list and then searches again for the current item by equals, so the cursor follows that item to
 * its new index or is reset.
 */
package com.iflytek.news.business.broadcast2;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 缓存列表
 */
final class BroadcastCacheList<T> {
    private CopyOnWriteArrayList<T> items;
    /**
     * Cursor index. It is -1 after a reset, so the next getNext returns the first item. It starts
     * at 0 until updateItems or setCurrent resets it.
     */
    private int position;
    private T currentItem;// 当前的条目

    public BroadcastCacheList() {
        items = new CopyOnWriteArrayList<>();
    }

    public final T getPrevious() {
        T item = null;
        // From position -1 or 0 nothing is returned and the cursor stays where it is.
        if (position > 0) {
            position--;
            if (position >= 0 && position < items.size()) {
                item = items.get(position);
                currentItem = item;
                NewsLog.debug("BroadcastCacheList", "getPrevious() return " + item.toString());
            }
        }
        return item;
    }

    public final T getNext() {
        T item = null;
        // With 3 items at position 1, the cursor moves to 2 and items[2] is returned; at position
        // 2 it returns null and stays.
        if (position < items.size() - 1) {
            position++;
            if (position >= 0 && position < items.size()) {
                item = items.get(position);
                currentItem = item;
                NewsLog.debug("BroadcastCacheList", "getNext() return " + currentItem.toString());
            }
        }
        return item;
    }

    /**
     * 获取当前新闻
     *
     * @return 当前新闻
     */
    public final T getCurrent() {
        return currentItem != null ? currentItem : null;
    }

    /**
     * 设置当前新闻
     *
     * @param info 播放匹配的新闻
     * @return true 找到匹配的新闻，或传入 null 时重置
     */
    public final boolean setCurrent(T info) {
        // The first item that is equal wins. A non-null item that is not found resets the cursor
        // and returns false.
        if (info != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).equals(info)) {
                    position = i;
                    currentItem = items.get(i);
                    NewsLog.debug("BroadcastCacheList", "setCurrentData() mPosition = " + position +
                            " mCurrentNewsInfo = " + currentItem.toString());
                    return true;
                }
            }
            resetPointers();
        } else {
            resetPointers();
            return true;
        }
        return false;
    }

    private void resetPointers() {

        NewsLog.debug("BroadcastCacheList", "resetPointers");

        position = -1;
        currentItem = null;
    }

    public final void updateItems(List<T> list) {
        // When IflyHelper.isEmptyCollection reports the list empty, the old items and cursor are
        // kept. Null elements are dropped from a new list.
        if (!IflyHelper.isEmptyCollection(list)) {
            NewsLog.debug("BroadcastCacheList", "updateIdList() list size = " + list.size());
            items.clear();
            for (T t : list) {
                if (t != null) {
                    items.add(t);
                }
            }
            // Finds the previous current item again in the new list; if it is gone, or there was
            // none, position becomes -1 and currentItem null.
            setCurrent(currentItem);
        }
    }

    public final int getLeftCount() {
        // Counts the items after the cursor: 5 items at position -1 gives 5, and at position 4
        // gives 0.
        int leftNewsCount = items.size() - 1 - position;
        NewsLog.debug("BroadcastCacheList", "getLeftCount() left = " + leftNewsCount);
        return leftNewsCount;
    }

    public final boolean isEmpty() {
        return items.isEmpty();
    }
}
