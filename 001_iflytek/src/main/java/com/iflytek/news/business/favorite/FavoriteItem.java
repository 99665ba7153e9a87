/*
 * Holds a news item together with the time it was favorited; both are fixed at construction and
 * exposed only through getters.
 */
package com.iflytek.news.business.favorite;

import com.iflytek.news.business.newslist.config.NewsInfo;

/**
 * 收藏项信息
 */
public final class FavoriteItem {

    /** 对应新闻 */
    private NewsInfo newsInfo;
    /** 收藏时间 */
    private long favorTime;

    public FavoriteItem(NewsInfo newsInfo, long favorTime) {
        this.newsInfo = newsInfo;
        this.favorTime = favorTime;
    }

    public final NewsInfo getNewsInfo() {
        return newsInfo;
    }

    public final long getFavorTime() {
        return favorTime;
    }

    @Override
    public final String toString() {
        return "FavoriteItem{" + "mNewsInfo=" + newsInfo + ", mFavorTime=" + favorTime + '}';
    }
}
