/*
 * Public contract of the news-list module, implemented by NewsListImpl and obtained through
 * NewsListProvider. Requests and cache queries return nothing directly; their results arrive as
 * EventNewsList posts on the NEWS_LIST bus.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

public interface NewsList {

    /**
     * 初始化缓存列表
     */
    public void initCache();

    /**
     * 获取新闻列表
     * @param isClearCache 是否清除卡片列表缓存
     */
    public void requestCardsInfo(boolean isClearCache, String channelId, int slideDirection,
                                 List<AdsTemplates> adsTemplatesList);

    /**
     * 获取本地缓存的所有新闻
     * @param channelId 频道Id
     * @return 缓存的新闻
     */
    public List<CardsInfo> getCacheNewsList(String channelId);

    /**
     * 是否正在初始化缓存
     */
    public boolean isInitingCache();

    /**
     * 从缓存中查询新闻信息
     */
    public void queryNewsInfoCache(String channelId);

    /**
     * 删除新闻
     */
    public void removeOperationInfo(CardsInfo cardsInfo);

    /**
     * 插入新闻
     */
    public void insertOperationInfo(CardsInfo cardsInfo);

    /**
     * 更新阅读状态
     */
    public void updateReadState(String channelId, NewsInfo newsInfo);
}
