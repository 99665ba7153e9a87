package com.iflytek.news.business.newslist.cache.impl.newdb;

import org.a.a.f;

/**
 * Ordinals 0 to 9 follow the cardinfo column order and the cursor offsets. Cardid is the only
 * property flagged as primary key. Keep the ordinals unique and in step with CardsDbInfoDao.
 */
public class CardsDbInfoDao$Properties
{
  public static final f Cardtype = new f(0, String.class, "cardtype", false, "CARDTYPE");
  public static final f Cardtemplate;
  public static final f Channelid = new f(2, String.class, "channelid", false, "CHANNELID");
  public static final f Cardheader;
  public static final f Cardid = new f(4, Long.class, "cardid", true, "CARDID");
  public static final f Cardnews = new f(5, String.class, "cardnews", false, "CARDNEWS");
  public static final f Cardunique;
  public static final f Cardactivity;
  public static final f Cardsub;
  public static final f Cardextra;

  static
  {
    Cardtemplate = new f(1, String.class, "cardtemplate", false, "CARDTEMPLATE");
    Cardheader = new f(3, String.class, "cardheader", false, "CARDHEADER");
    Cardunique = new f(6, String.class, "cardunique", false, "CARDUNIQUE");
    Cardactivity = new f(7, String.class, "cardactivity", false, "CARDACTIVITY");
    Cardsub = new f(8, String.class, "cardsub", false, "CARDSUB");
    Cardextra = new f(9, String.class, "cardextra", false, "CARDEXTRA");
  }
}
