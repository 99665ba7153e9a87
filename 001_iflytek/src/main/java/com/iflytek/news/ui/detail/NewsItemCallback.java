/*
 * Click listener for related-news items that stamps the clicked item with the current article's
 * channel id, changing the passed object, before handing it with the application context to
 * AdsActionHelper.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;

final class NewsItemCallback implements RelatedItemListener {
    final NewsDetailActivity activity;

    NewsItemCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(NewsInfo info) {
        info.setChannelId(activity.newsInfo.getChannelId());
        AdsActionHelper.handleRelativeNewsClick(
                activity.getApplicationContext(), info);
    }
}
