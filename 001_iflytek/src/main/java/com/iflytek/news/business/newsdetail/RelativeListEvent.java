/*
 * Event posted by NewsRelativeController on the RELATIVE_NEWS bus. It adds the related news list,
 * the like count and whether the current item was already liked to the code and tip held by
 * EventBaseParam.
 */
package com.iflytek.news.business.newsdetail;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

/**
 * 相关推荐
 */
public final class RelativeListEvent extends EventBaseParam {
    /**
     * 相关数据列表
     */
    private List<NewsInfo> newsList;
    /**
     * 点赞数
     */
    private int likeCount;
    /**
     * 当前资讯是否点过赞
     */
    private boolean favored;

    public RelativeListEvent(String code, String tips) {
        super(code, tips);
    }

    public List<NewsInfo> getNewsList() {
        // Null when the reply had no items or the request failed.
        return newsList;
    }

    public void setNewsList(List<NewsInfo> newsList) {
        this.newsList = newsList;
    }

    public int getLikeCount() {
        // Stays 0, and favored stays false, on failure events, which never set them.
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isFavored() {
        return favored;
    }

    public void setFavored(boolean favored) {
        this.favored = favored;
    }

    @Override
    public String toString() {
        // Labels differ from the field names; the base class text is appended at the end.
        final StringBuilder sb = new StringBuilder("EventRelativeList{");
        sb.append("isFavored=").append(favored);
        sb.append(", mNewsLikeCount=").append(likeCount);
        sb.append(", mNewsRelativeList=").append(newsList);
        sb.append("} ").append(super.toString());
        return sb.toString();
    }
}
