/*
 * A plain row bean for cached news, with one String or Long field per column, getters and setters,
 * and no checks. A row is built either empty and filled through setters, or in one call through
 * the full constructor.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

/**
 * Row of table "newsinfo" (see NewsDbInfoDao), keyed by uuid; cardid links it to its CardsDbInfo.
 */
public class NewsDbInfo
{
  private String newstype;
  private String newsid;
  private String channelid;
  private String uuid;
  private String title;
  private String dec;
  private String actionurl;
  private String source;
  /**
   * pic and image are separate fields with separate accessors; setting one leaves the other
   * unchanged.
   */
  private String pic;
  private String action;
  private String extra;
  private String image;
  /**
   * update and cardid are boxed Long, so they can be null where a long could not; a caller that
   * unboxes a null into a long gets a NullPointerException.
   */
  private Long update;
  /**
   * As a Long reference, cardid needs equals rather than == when compared with another cardid.
   */
  private Long cardid;

  /**
   * Leaves every field null until a setter fills it.
   */
  public NewsDbInfo()
  {
  }

  /**
   * The parameters follow field order exactly; since twelve of them are Strings, swapping two, say
   * title and dec, still compiles and stores each value in the other's field.
   */
  public NewsDbInfo(String newstype, String newsid, String channelid, String uuid, String title, String dec, String actionurl, String source, String pic, String action, String extra, String image, Long update, Long cardid)
  {
    this.newstype = newstype;
    this.newsid = newsid;
    this.channelid = channelid;
    this.uuid = uuid;
    this.title = title;
    this.dec = dec;
    this.actionurl = actionurl;
    this.source = source;
    this.pic = pic;
    this.action = action;
    this.extra = extra;
    this.image = image;
    this.update = update;
    this.cardid = cardid;
  }

  public String getNewstype()
  {
    return this.newstype;
  }

  public void setNewstype(String newstype)
  {
    this.newstype = newstype;
  }

  public String getNewsid()
  {
    return this.newsid;
  }

  public void setNewsid(String newsid)
  {
    this.newsid = newsid;
  }

  public String getChannelid()
  {
    return this.channelid;
  }

  public void setChannelid(String channelid)
  {
    this.channelid = channelid;
  }

  public String getUuid()
  {
    return this.uuid;
  }

  public void setUuid(String uuid)
  {
    this.uuid = uuid;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public String getDec()
  {
    return this.dec;
  }

  public void setDec(String dec)
  {
    this.dec = dec;
  }

  public String getActionurl()
  {
    return this.actionurl;
  }

  public void setActionurl(String actionurl)
  {
    this.actionurl = actionurl;
  }

  public String getSource()
  {
    return this.source;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  public String getPic()
  {
    return this.pic;
  }

  public void setPic(String pic)
  {
    this.pic = pic;
  }

  public String getAction()
  {
    return this.action;
  }

  public void setAction(String action)
  {
    this.action = action;
  }

  public String getExtra()
  {
    return this.extra;
  }

  public void setExtra(String extra)
  {
    this.extra = extra;
  }

  public String getImage()
  {
    return this.image;
  }

  public void setImage(String image)
  {
    this.image = image;
  }

  public Long getUpdate()
  {
    return this.update;
  }

  public void setUpdate(Long update)
  {
    this.update = update;
  }

  public Long getCardid()
  {
    return this.cardid;
  }

  public void setCardid(Long cardid)
  {
    this.cardid = cardid;
  }
}
