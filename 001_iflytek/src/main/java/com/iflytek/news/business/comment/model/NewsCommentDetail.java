/*
 * Pairs a news item with one comment on it and forwards most reads to the wrapped comment. Each
 * forwarding getter checks the comment for null first and then returns null, 0 or false. A detail
 * whose comment was never set can therefore be read without guarding.
 */
package com.iflytek.news.business.comment.model;

import java.io.Serializable;

import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 评论详情(资讯）
 */
public final class NewsCommentDetail implements Serializable  {


    private NewsInfo newsItem;
    /**
     * The wrapped comment, read and written through getCommentInfo and setCommentInfo, and the
     * source of every forwarding getter below.
     */
    private NewsCommentInfo upData;

    public final NewsCommentInfo getCommentInfo() {
        return upData;
    }

    public final void setCommentInfo(NewsCommentInfo commentInfo) {
        upData = commentInfo;
    }

    public final NewsInfo getNewsItem() {
        return newsItem;
    }

    public final void setNewsItem(NewsInfo newsItem) {
        this.newsItem = newsItem;
    }


    public final UserInfo2 getUserInfo() {
        return upData == null ? null : upData.getUserInfo();
    }

    public final String getContent() {
        return upData == null ? null : upData.getContent();
    }

    public final String getCmtId() {
        return upData == null ? null : upData.getCmtId();
    }

    public final String getFirstNewsId() {
        // Walks from the news item to its image info to the first middle image. A null at any
        // step, or an empty image array, throws and is swallowed, which leaves id null.
        String id = null;
        try {
            id = newsItem.getImageInfo().getMiddleImage()[0].getUrl();
        } catch (Exception e) {
            // 无图片数据时返回 null
        }
        return id;
    }

    public final String getNewsId() {
        // Unlike the comment getters, this reads from the news item and returns null when no item
        // is set.
        return newsItem == null ? null : newsItem.getNewsTitle();
    }

    public final UpData getUpData() {
        return upData == null ? null : upData.getUpData();
    }

    public final int getReplyCount() {
        return upData == null ? 0 : upData.getReplyCount();
    }


    public final long getCreateTime() {
        return upData == null ? 0 : upData.getCreateTime();
    }

    public final boolean isVoice() {
        return upData == null ? false : upData.isVoice();
    }

    public final String getVoiceUrl() {
        return upData == null ? null : upData.getVoiceUrl();
    }

    public final long getVoiceLength() {
        return upData == null ? 0 : upData.getVoiceLength();
    }

    public final String getVoicePath() {
        return upData == null ? null : upData.getVoicePath();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NewsCommentDetail{");
        // Each part is appended only when present, so an empty detail prints as
        // NewsCommentDetail{}.
        if (newsItem != null) {
            sb.append(newsItem);
        }
        if (upData != null) {
            sb.append(upData);
        }
        sb.append('}');
        return sb.toString();
    }
}
