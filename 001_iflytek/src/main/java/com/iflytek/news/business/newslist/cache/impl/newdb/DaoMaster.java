package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.a.a.b.a_2;
import org.a.a.b.g;
import org.a.a.b_2;
import org.a.a.c.d;

public class DaoMaster extends b_2
{
  /**
   * Must equal the 5 passed in DaoMaster$OpenHelper and DbConstant.DB_VERSION. Raising it triggers
   * the drop-all upgrade.
   */
  public static final int SCHEMA_VERSION = 5;

  public DaoMaster(SQLiteDatabase sqliteDatabase)
  {
    this(new g(sqliteDatabase));
  }

  public DaoMaster(a_2 database)
  {
    super(database, 5);
    // DaoSession looks up both of these classes in the config map, so each must be registered
    // here.
    registerDaoClass(CardsDbInfoDao.class);
    registerDaoClass(NewsDbInfoDao.class);
  }

  public static void createAllTables(a_2 database, boolean ifNotExists)
  {
    CardsDbInfoDao.createTable(database, ifNotExists);
    NewsDbInfoDao.createTable(database, ifNotExists);
  }

  public static void dropAllTables(a_2 database, boolean ifExists)
  {
    CardsDbInfoDao.dropTable(database, ifExists);
    NewsDbInfoDao.dropTable(database, ifExists);
  }

  public static DaoSession newDevSession(Context context, String name)
  {
    // Opens through DevOpenHelper, so a schema upgrade wipes all stored cards and news.
    return new DaoMaster(new DaoMaster$DevOpenHelper(context, name).getWritableDb()).newSession();
  }

  @Override
  public DaoSession newSession()
  {
    return new DaoSession(this.db, d.Session, this.daoConfigMap);
  }

  @Override
  public DaoSession newSession(d identityScopeType)
  {
    return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
  }
}
