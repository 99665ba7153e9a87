/*
 * Holds playback data for one news item: the media URL, the duration and the frame size, tagged
 * with a document id.
 */
package com.iflytek.news.business.newslist.config;

import java.io.Serializable;

/**
 * Description: 多媒体数据
 */
public final class NewsMediaInfo implements Serializable {

    /**
     * 资源文档ID
     */
    private String docId;

    /**
     * 播放资源地址
     */
    private String mediaUrl;

    /**
     * 播放时长
     */
    private int duration;
    /**
     * 媒体宽度
     */
    private int width;
    /**
     * 媒体高度
     */
    private int height;

    public final String getMediaUrl() {
        return mediaUrl;
    }

    public final void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public final int getDuration() {
        return duration;
    }

    /**
     * No unit is implied by this class; it stores whatever integer the caller passes.
     */
    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final int getWidth() {
        return width;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    /**
     * width and height stay 0 until set, and no check here keeps them positive.
     */
    public final int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    /**
     * docId can only be written, and toString is the one place that reads it.
     */
    public final void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Builds a one-line description for logs; NewsInfo.toString appends it right after the image
     * info with no separator.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewsMediaInfo{");
        builder.append("mDocId='" + docId + "'");
        builder.append(", mMediaUrl='" + mediaUrl + "'");
        builder.append(", mDuration=" + duration);
        builder.append(", mMediaWidth=" + width);
        builder.append(", mMediaHeight=" + height);
        builder.append("}");
        return builder.toString();
    }
}
