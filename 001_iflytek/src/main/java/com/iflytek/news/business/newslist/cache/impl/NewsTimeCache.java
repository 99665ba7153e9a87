/*
 * Records a channel id with a minimum and a maximum time as longs, and converts that record to and
 * from a flat JSON object. The JSON constructor and toJson use the same three keys,
 * cachechannelid, cachemintime and cachemaxtime, so a toJson result passed back as a string
 * restores the same times. Both times start at 0 and the setters accept any value without checking
 * their order.
 */
package com.iflytek.news.business.newslist.cache.impl;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public final class NewsTimeCache
  implements Serializable
{
  private String channelId;
  private long minTime = 0L;
  private long maxTime = 0L;

  public NewsTimeCache()
  {
  }

  /**
   * Null or empty input leaves the defaults: a null channel id and both times 0. optString and
   * optLong give "" and 0 for absent keys. A parse error is swallowed, and the fields assigned
   * before the failure are kept.
   */
  public NewsTimeCache(String json)
  {
    if (!TextUtils.isEmpty(json))
    {
      try
      {
        JSONObject object = new JSONObject(json);
        this.channelId = object.optString("cachechannelid");
        this.minTime = object.optLong("cachemintime");
        this.maxTime = object.optLong("cachemaxtime");
      }
      catch (Exception e)
      {
      }
    }
  }

  public final long getMaxTime()
  {
    return this.maxTime;
  }

  public final void setMaxTime(long maxTime)
  {
    this.maxTime = maxTime;
  }

  public final String getChannelId()
  {
    return this.channelId;
  }

  public final void setChannelId(String channelId)
  {
    this.channelId = channelId;
  }

  public final long getMinTime()
  {
    return this.minTime;
  }

  public final void setMinTime(long minTime)
  {
    this.minTime = minTime;
  }

  @Override
  public final String toString()
  {
    return "NewsTimeCache{mChannelId='" + this.channelId + '\'' + ", mMinTime=" + this.minTime + '\''+ ", mMaxTime=" + this.maxTime + '}';
  }

  /**
   * putOpt skips null values, so a null channel id is left out of the object. Parsing that object
   * again then gives "" rather than null, because optString is used for the missing key.
   */
  public final JSONObject toJson()
  {
    JSONObject object = null;
    try
    {
      object = new JSONObject();
      object.putOpt("cachechannelid", this.channelId);
      object.putOpt("cachemintime", Long.valueOf(this.minTime));
      object.putOpt("cachemaxtime", Long.valueOf(this.maxTime));
      return object;
    }
    catch (Exception e)
    {
    }
    return object;
  }
}
