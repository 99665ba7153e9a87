package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.a.a.b.a_2;
import org.a.a.b.b_2;

public abstract class DaoMaster$OpenHelper extends b_2
{
  public DaoMaster$OpenHelper(Context context, String name)
  {
    super(context, name, 5);
  }

  public DaoMaster$OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
  {
    super(context, name, factory, 5);
  }

  @Override
  public void onCreate(a_2 database)
  {
    Log.i("greenDAO", "Creating tables for schema version 5");
    // Creates without IF NOT EXISTS, so this runs only on a fresh database or right after
    // dropAllTables.
    DaoMaster.createAllTables(database, false);
  }
}
