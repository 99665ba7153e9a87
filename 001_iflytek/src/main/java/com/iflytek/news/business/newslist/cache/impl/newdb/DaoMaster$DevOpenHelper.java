package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.a.a.b.a_2;

public class DaoMaster$DevOpenHelper extends DaoMaster$OpenHelper
{
  public DaoMaster$DevOpenHelper(Context context, String name)
  {
    super(context, name);
  }

  public DaoMaster$DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
  {
    super(context, name, factory);
  }

  @Override
  public void onUpgrade(a_2 database, int oldVersion, int newVersion)
  {
    // Any upgrade discards all cached cards and news. Tables are dropped if present and recreated
    // at the current schema, with no data migration.
    Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
    DaoMaster.dropAllTables(database, true);
    onCreate(database);
  }
}
