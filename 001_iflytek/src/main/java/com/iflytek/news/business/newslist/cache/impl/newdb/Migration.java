package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * One schema step, applied to the open database in version order.
 */
interface Migration {
    /**
     * 具体database升级逻辑
     */
    void migrate(SQLiteDatabase db);
}
