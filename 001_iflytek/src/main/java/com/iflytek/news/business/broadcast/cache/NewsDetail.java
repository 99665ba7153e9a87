/*
 * Serializable holder for one news item's id, title, description and content; each field starts
 * null and changes only through its setter.
 */
package com.iflytek.news.business.broadcast.cache;

import java.io.Serializable;

//新闻相关信息
public final class NewsDetail implements Serializable {
    private String newsId;
    private String newsTitle;
    private String newsDesc;
    private String newsContent;

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsDesc(String newsDesc) {
        this.newsDesc = newsDesc;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    /**
     * The description has a setter but no getter, so in this class it is read only here, when the
     * object is turned into a string.
     */
    @Override
    public String toString() {
        return "NewsDetail{" +
                "mNewsId='" + newsId + '\'' +
                ", mNewsTitle='" + newsTitle + '\'' +
                ", mNewsDesc='" + newsDesc + '\'' +
                ", mNewsContent='" + newsContent + '\'' +
                '}';
    }
}
