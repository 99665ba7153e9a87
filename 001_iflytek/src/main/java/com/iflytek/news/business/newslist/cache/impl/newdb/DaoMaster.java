/*
 * Builds the greenDAO database layer for the news cache at schema version 5. A DaoMaster wraps one
 * database and registers CardsDbInfoDao and NewsDbInfoDao. It creates DaoSession objects that each
 * hold a DAO for both tables. The helpers create tables on a fresh database, and DevOpenHelper
 * rebuilds them on any version change.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster
{
  /**
   * Must equal the 5 passed in OpenHelper and DbConstant.DB_VERSION. Raising it triggers
   * the drop-all upgrade.
   */
  public static final int SCHEMA_VERSION = 5;

  public DaoMaster(SQLiteDatabase sqliteDatabase)
  {
    this(new StandardDatabase(sqliteDatabase));
  }

  public DaoMaster(Database database)
  {
    // The version literal passed here and to both OpenHelper constructors is 5, the same as
    // SCHEMA_VERSION.
    super(database, 5);
    registerDaoClass(CardsDbInfoDao.class);
    registerDaoClass(NewsDbInfoDao.class);
  }

  public static void createAllTables(Database database, boolean ifNotExists)
  {
    CardsDbInfoDao.createTable(database, ifNotExists);
    NewsDbInfoDao.createTable(database, ifNotExists);
  }

  public static void dropAllTables(Database database, boolean ifExists)
  {
    CardsDbInfoDao.dropTable(database, ifExists);
    NewsDbInfoDao.dropTable(database, ifExists);
  }

  public static DaoSession newDevSession(Context context, String name)
  {
    // Opens or creates the named database with DevOpenHelper and returns a session with
    // per-session identity caching.
    return new DaoMaster(new DevOpenHelper(context, name).getWritableDb()).newSession();
  }

  @Override
  public DaoSession newSession()
  {
    // A Session identity scope keeps one object per key within the session, so two loads of the
    // same card id return the same instance.
    return new DaoSession(this.db, IdentityScopeType.Session, this.daoConfigMap);
  }

  @Override
  public DaoSession newSession(IdentityScopeType identityScopeType)
  {
    return new DaoSession(this.db, identityScopeType, this.daoConfigMap);
  }

  public abstract static class OpenHelper extends DatabaseOpenHelper
  {
    public OpenHelper(Context context, String name)
    {
      super(context, name, 5);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory, 5);
    }

    @Override
    public void onCreate(Database database)
    {
      Log.i("greenDAO", "Creating tables for schema version 5");
      DaoMaster.createAllTables(database, false);
    }
  }

  public static class DevOpenHelper extends OpenHelper
  {
    public DevOpenHelper(Context context, String name)
    {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory)
    {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int newVersion)
    {
      Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // Any version change drops both tables and recreates them empty, so all cached cards and
      // news are discarded. No data is migrated.
      DaoMaster.dropAllTables(database, true);
      onCreate(database);
    }
  }
}
