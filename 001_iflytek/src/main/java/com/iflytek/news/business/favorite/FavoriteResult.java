/*
 * Carries a favorites outcome as the base event's code and message, plus an optional item list and
 * a more-data flag.
 */
package com.iflytek.news.business.favorite;

import com.iflytek.news.business.event.EventBaseParam;

import java.util.List;

/**
 * 返回的同步消息结果
 */
public final class FavoriteResult extends EventBaseParam {

    private List<FavoriteItem> favoriteList;

    /**
     * 是否还有更多
     */
    private boolean hasMore = true;

    /**
     * hasMore starts true, so results that never call setHasMore, such as the busy, offline and
     * error results, report that more data exists.
     */
    public FavoriteResult(String mErr, String mMsg) {
        super(mErr, mMsg);
    }

    public final List<FavoriteItem> getFavoriteList() {
        return favoriteList;
    }

    public final void setFavoriteList(List<FavoriteItem> favoriteList) {
        this.favoriteList = favoriteList;
    }

    public final boolean isHasMore() {
        return this.hasMore;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public final String toString() {
        return "EventFavoriteResult{" + "hasMore=" + hasMore + ", mFavoriteInfoList=" + favoriteList
                + "} " + super.toString();
    }
}
