package com.iflytek.news.business.newslist.cache.impl.newdb;

import java.util.Map;

import org.a.a.c.d;
import org.a.a.c_2;
import org.a.a.d.a_2;

public class DaoSession extends c_2
{
  private final CardsDbInfoDao cardsDbInfoDao;
  private final NewsDbInfoDao newsDbInfoDao;
  private final a_2 cardsDbInfoDaoConfig;
  private final a_2 newsDbInfoDaoConfig;

  public DaoSession(org.a.a.b.a_2 database, d identityScopeType, Map<Class<? extends org.a.a.a_2<?, ?>>, a_2> daoConfigMap)
  {
    super(database);
    // Both DAO classes must be in daoConfigMap, or get returns null and this throws
    // NullPointerException.
    this.cardsDbInfoDaoConfig = daoConfigMap.get(CardsDbInfoDao.class).a();
    // The scope type is applied to each config before the DAO is built from it, so keep this
    // order.
    this.cardsDbInfoDaoConfig.a(identityScopeType);
    this.newsDbInfoDaoConfig = daoConfigMap.get(NewsDbInfoDao.class).a();
    this.newsDbInfoDaoConfig.a(identityScopeType);
    this.cardsDbInfoDao = new CardsDbInfoDao(this.cardsDbInfoDaoConfig, this);
    this.newsDbInfoDao = new NewsDbInfoDao(this.newsDbInfoDaoConfig, this);
    registerDao(CardsDbInfo.class, this.cardsDbInfoDao);
    registerDao(NewsDbInfo.class, this.newsDbInfoDao);
  }

  public void clear()
  {
    this.cardsDbInfoDaoConfig.b().a();
    this.newsDbInfoDaoConfig.b().a();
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
