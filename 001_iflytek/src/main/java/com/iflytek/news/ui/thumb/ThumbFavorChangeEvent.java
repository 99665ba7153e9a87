/*
 * Event parameter telling listeners that a thumbnail's favor state changed: favorKey identifies
 * the item and hasFavored gives the new state, both set after construction.
 */
package com.iflytek.news.ui.thumb;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 改变了点赞状态的事件参数
 */
public final class ThumbFavorChangeEvent extends EventBaseParam {

    /**
     * 点赞状态的关键字
     */
    private String favorKey;

    /**
     * 是否已经点赞了
     */
    private boolean hasFavored;

    /**
     * The category and tag are passed unchanged to EventBaseParam.
     */
    public ThumbFavorChangeEvent(String category, String tag) {
        super(category, tag);
    }

    public final String getFavorKey() {
        return favorKey;
    }

    public final void setFavorKey(String favorKey) {
        this.favorKey = favorKey;
    }

    public final boolean isFavored() {
        return hasFavored;
    }

    public final void setFavored(boolean hasFavored) {
        this.hasFavored = hasFavored;
    }

    @Override
    public final String toString() {
        return "EventThumbFavorChange{" + "hasFavored=" + hasFavored + '}';
    }
}
