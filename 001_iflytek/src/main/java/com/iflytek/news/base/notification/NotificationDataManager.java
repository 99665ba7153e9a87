/*
 * In-memory store of NotificationItem objects keyed by int id. NotificationService reads it when
 * handling show, remove, tap and dismiss intents, and removes items after a tap or dismiss.
 * getInstance lazily creates the single shared instance with double-checked locking.
 */
package com.iflytek.news.base.notification;

import android.util.SparseArray;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.notification.model.NotificationItem;

public class NotificationDataManager {
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile NotificationDataManager instance;
    private SparseArray<NotificationItem> notificationItems;

    public static NotificationDataManager getInstance() {
        if (instance == null) {
            synchronized (NotificationDataManager.class) {
                if (instance == null) {
                    instance = new NotificationDataManager();
                }
            }
        }
        return instance;
    }

    private NotificationDataManager() {
        notificationItems = new SparseArray<>();
    }

    public final NotificationItem getItem(int id) {
        // Null when nothing is stored under id; every caller in NotificationService checks for
        // that.
        NotificationItem data = notificationItems.get(id);
        NewsLog.debug("NotificationDataManager", "getData()| id= " + id + " " + this + " result= " + data);
        return data;
    }

    public final void removeItem(int id) {
        NewsLog.debug("NotificationDataManager", "remove()| id= " + id);
        notificationItems.remove(id);
    }
}
