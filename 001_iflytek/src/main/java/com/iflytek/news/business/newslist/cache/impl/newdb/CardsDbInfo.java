/*
 * A greenDAO entity for one row of the cardinfo table, where each field maps to one column through
 * CardsDbInfoDao. Rows read from or inserted through the DAO get a DaoSession attached by
 * __setDaoSession. That session is needed by getNews, delete, update and refresh. A hand-built
 * instance has no session, so those methods throw DaoException until the instance is inserted or
 * loaded.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class CardsDbInfo
{
  /**
   * cardtype, cardtemplate, channelid and cardheader are NOT NULL columns and are bound without a
   * null check, so they must be set before an insert or update.
   */
  private String cardtype;
  private String cardtemplate;
  private String channelid;
  private String cardheader;
  private Long cardid;
  private String cardnews;
  private String cardunique;
  private String cardactivity;
  private String cardsub;
  private String cardextra;
  /**
   * Both fields are transient so they stay out of serialization. They are filled only by
   * __setDaoSession, which CardsDbInfoDao.attachEntity calls.
   */
  private transient DaoSession daoSession;
  private transient CardsDbInfoDao myDao;
  private List<NewsDbInfo> news;

  public CardsDbInfo()
  {
  }

  public CardsDbInfo(Long cardid)
  {
    this.cardid = cardid;
  }

  /**
   * The parameters follow the column order 0 to 9, which CardsDbInfoDao.readEntity relies on when
   * it passes cursor values positionally.
   */
  public CardsDbInfo(String cardtype, String cardtemplate, String channelid, String cardheader, Long cardid, String cardnews, String cardunique, String cardactivity, String cardsub, String cardextra)
  {
    this.cardtype = cardtype;
    this.cardtemplate = cardtemplate;
    this.channelid = channelid;
    this.cardheader = cardheader;
    this.cardid = cardid;
    this.cardnews = cardnews;
    this.cardunique = cardunique;
    this.cardactivity = cardactivity;
    this.cardsub = cardsub;
    this.cardextra = cardextra;
  }

  public void __setDaoSession(DaoSession daoSession)
  {
    this.daoSession = daoSession;
    this.myDao = daoSession != null ? daoSession.getCardsDbInfoDao() : null;
  }

  public String getCardtype()
  {
    return this.cardtype;
  }

  public void setCardtype(String cardtype)
  {
    this.cardtype = cardtype;
  }

  public String getCardtemplate()
  {
    return this.cardtemplate;
  }

  public void setCardtemplate(String cardtemplate)
  {
    this.cardtemplate = cardtemplate;
  }

  public String getChannelid()
  {
    return this.channelid;
  }

  public void setChannelid(String channelid)
  {
    this.channelid = channelid;
  }

  public String getCardheader()
  {
    return this.cardheader;
  }

  public void setCardheader(String cardheader)
  {
    this.cardheader = cardheader;
  }

  public Long getCardid()
  {
    return this.cardid;
  }

  public void setCardid(Long cardid)
  {
    this.cardid = cardid;
  }

  public String getCardnews()
  {
    return this.cardnews;
  }

  public void setCardnews(String cardnews)
  {
    this.cardnews = cardnews;
  }

  public String getCardunique()
  {
    return this.cardunique;
  }

  public void setCardunique(String cardunique)
  {
    this.cardunique = cardunique;
  }

  public String getCardactivity()
  {
    return this.cardactivity;
  }

  public void setCardactivity(String cardactivity)
  {
    this.cardactivity = cardactivity;
  }

  public String getCardsub()
  {
    return this.cardsub;
  }

  public void setCardsub(String cardsub)
  {
    this.cardsub = cardsub;
  }

  public String getCardextra()
  {
    return this.cardextra;
  }

  public void setCardextra(String cardextra)
  {
    this.cardextra = cardextra;
  }

  // Loads the card's news once and keeps them until resetNews() is called.
  public List<NewsDbInfo> getNews()
  {
    if (this.news == null)
    {
      if (this.daoSession == null)
        throw new DaoException("Entity is detached from DAO context");
      // The query runs outside the lock, so two threads may both query the database. Only the
      // first result stored is kept and returned to both callers.
      List<NewsDbInfo> list = this.daoSession.getNewsDbInfoDao()._queryCardsDbInfo_News(this.cardid);
      synchronized (this)
      {
        if (this.news == null)
          this.news = list;
      }
    }
    return this.news;
  }

  public synchronized void resetNews()
  {
    this.news = null;
  }

  /**
   * These three calls pass straight to the DAO bound at attach time, and each uses cardid as the
   * row key.
   */
  public void delete()
  {
    if (this.myDao == null)
      throw new DaoException("Entity is detached from DAO context");
    this.myDao.delete(this);
  }

  public void update()
  {
    if (this.myDao == null)
      throw new DaoException("Entity is detached from DAO context");
    this.myDao.update(this);
  }

  public void refresh()
  {
    if (this.myDao == null)
      throw new DaoException("Entity is detached from DAO context");
    this.myDao.refresh(this);
  }
}
