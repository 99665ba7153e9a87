/*
 * Event posted by NewsDetailRequestManager on the NEWS_DETAIL bus; it adds the mapped news list
 * and the requested news id to the code and tip kept by EventBaseParam.
 */
package com.iflytek.news.business.newsdetail;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

/**
 * 资讯消息事件
 */
public final class NewsListEvent extends EventBaseParam {
    /**
     * 消息id
     * 内部不使用
     */
    private String sourceId;
    // 资讯列表
    private List<NewsInfo> newsList;

    public NewsListEvent(String code, String tip) {
        super(code, tip);
    }

    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    public List<NewsInfo> getNewsList() {
        // Null on failure events, because they never set a list.
        return newsList;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }
}
