/*
 * Callback that receives the list of cards produced by a news list load.
 */
package com.iflytek.news.business.newslist.cache;

import com.iflytek.news.business.newslist.config.CardsInfo;

import java.util.List;

/**
 * 新闻列表加载listener
 *
 */
public interface NewsListLoadListener {

    public void onNewsListLoaded(List<CardsInfo> newsList);

}
