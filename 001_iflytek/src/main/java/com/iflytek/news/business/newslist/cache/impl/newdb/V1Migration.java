/*
 * The step registered as version 1. Its migrate leaves the database unchanged on both create and
 * upgrade.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.database.sqlite.SQLiteDatabase;

/**
 * Database Version 1
 */
class V1Migration implements Migration {

    @Override
    public void migrate(SQLiteDatabase db) {
        // EmptyMigration即不做任何改变
    }
}
