/*
 * Serializable outcome of one successful search: the keyword, the CardsInfo list and whether more
 * pages exist. hasMore starts true and is replaced by the reply's more flag, and newsList stays
 * null when the reply has no items.
 */
package com.iflytek.news.business.search;

import com.iflytek.news.business.newslist.config.CardsInfo;

import java.io.Serializable;
import java.util.List;

/***
 * 搜索结果
 * */
public final class SearchResult implements Serializable {

    //是否有更多
    private boolean hasMore = true;

    //新闻列表
    private List<CardsInfo> newsList;

    //搜索关键字
    private String keyword;

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<CardsInfo> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<CardsInfo> newsList) {
        this.newsList = newsList;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

}
