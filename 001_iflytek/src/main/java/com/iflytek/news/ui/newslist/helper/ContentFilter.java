/*
 * Matches news list item keys whose position is none of 14, 15, 11 or 17;
 * NewsListPresenter2.hasMore searches its items with it.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.business.cache.Filter;
import com.iflytek.news.ui.newslist.config.NewsItemKey;

final class ContentFilter implements Filter<NewsItemKey, Object> {

    final NewsListPresenter2 presenter;

    ContentFilter(NewsListPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final boolean matches(NewsItemKey itemKey) {
        // A null key never matches.
        return itemKey != null && 14 != itemKey.position && 15 != itemKey.position && 11 != itemKey.position && 17 != itemKey.position;
    }
}
