package com.iflytek.news.business.newslist.cache.impl;

import com.iflytek.news.business.newslist.cache.NewsListLoadListener;
import com.iflytek.news.business.proto.NewsList;

/**
 * Plain mutable holder with public fields and no checks, so any field may be null.
 */
final class PageCacheEntry
{
  public String key;
  public NewsList item;
  public NewsListLoadListener cache;
  public int index;
}
