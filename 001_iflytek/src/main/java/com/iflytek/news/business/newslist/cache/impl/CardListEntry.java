/*
 * Mutable holder pairing a channel id with that channel's news items.
 */
package com.iflytek.news.business.newslist.cache.impl;

import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

final class CardListEntry
{
  public String channelId;
  public List<NewsInfo> items;
}
