/*
 * Mutable holder tying a channel id to its load listener and card configuration, all unset by
 * default.
 */
package com.iflytek.news.business.newslist.cache.impl;

import com.iflytek.news.business.newslist.cache.ChannelNewsLoadListener;
import com.iflytek.news.business.newslist.config.CardsInfo;

final class ChannelCacheEntry
{
  public String channelId;
  public ChannelNewsLoadListener channelCache;
  public CardsInfo config;
}
