/*
 * Holds one DAO per entity type for a single greenDAO session. The configs come from the master's
 * map and are cloned, so each session gets its own identity scope. The DAOs receive this session
 * and hand it to the entities they attach. The map must contain both DAO classes, or the get
 * followed by clone fails.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession
{
  private final CardsDbInfoDao cardsDbInfoDao;
  private final NewsDbInfoDao newsDbInfoDao;
  private final DaoConfig cardsDbInfoDaoConfig;
  private final DaoConfig newsDbInfoDaoConfig;

  public DaoSession(Database database, IdentityScopeType identityScopeType, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
  {
    super(database);
    // Cloning keeps the identity cache separate per session, so sessions never share cached entity
    // instances.
    this.cardsDbInfoDaoConfig = daoConfigMap.get(CardsDbInfoDao.class).clone();
    this.cardsDbInfoDaoConfig.initIdentityScope(identityScopeType);
    this.newsDbInfoDaoConfig = daoConfigMap.get(NewsDbInfoDao.class).clone();
    this.newsDbInfoDaoConfig.initIdentityScope(identityScopeType);
    this.cardsDbInfoDao = new CardsDbInfoDao(this.cardsDbInfoDaoConfig, this);
    this.newsDbInfoDao = new NewsDbInfoDao(this.newsDbInfoDaoConfig, this);
    registerDao(CardsDbInfo.class, this.cardsDbInfoDao);
    registerDao(NewsDbInfo.class, this.newsDbInfoDao);
  }

  public void clear()
  {
    // This empties only the in-memory identity caches. Rows in the tables are untouched, and later
    // loads read fresh objects.
    this.cardsDbInfoDaoConfig.getIdentityScope().clear();
    this.newsDbInfoDaoConfig.getIdentityScope().clear();
  }

  public CardsDbInfoDao getCardsDbInfoDao()
  {
    return this.cardsDbInfoDao;
  }

  public NewsDbInfoDao getNewsDbInfoDao()
  {
    return this.newsDbInfoDao;
  }
}
