/*
 * Opens the database and applies versioned schema steps. ALL_MIGRATIONS maps each version number
 * to a Migration, and the TreeMap keeps the keys in ascending order. A new database runs every
 * step after the parent's onCreate. An upgrade runs only the steps in the version range, in key
 * order.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.common.util.Logger;

import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

class CustomDevOpenHelper extends DaoMaster.OpenHelper {

    private static final int DB_VERSION = 1;
    private static final SortedMap<Integer, Migration> ALL_MIGRATIONS = new TreeMap<>();

    static {
        ALL_MIGRATIONS.put(1, new V1Migration());
    }

    public CustomDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);
        executeMigrations(db, ALL_MIGRATIONS.keySet()); // 执行所有的migration
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.debug(SQLiteOpenHelper.class.getSimpleName(), "Upgrade from" + oldVersion + "to" + newVersion);
        // subMap includes oldVersion and excludes newVersion, so an upgrade from 1 to 3 runs the
        // steps keyed 1 and 2.
        executeMigrations(db, ALL_MIGRATIONS.subMap(oldVersion, newVersion).keySet()); // 从旧版本升级到新版本，执行相应的migration
    }

    /**
     * 依次执行相应的Migration
     */
    private void executeMigrations(SQLiteDatabase db, Set<Integer> versions) {
        for (Integer version : versions) {
            // Each key comes from the map itself, so get finds an entry.
            ALL_MIGRATIONS.get(version).migrate(db);
        }
    }

}
