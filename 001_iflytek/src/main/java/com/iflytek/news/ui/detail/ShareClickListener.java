/*
 * Click listener that builds a deep link to the news thumbnail view for the current article, with
 * index 0 and the item's news and channel ids, and opens it through the activity.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    ShareClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        StringBuilder sb = new StringBuilder("dubao://view?location=newsthumb&entry=detailweb");
        sb.append("&index=").append(0);
        sb.append("&docId=").append(activity.newsInfo.getNewsId());
        sb.append("&newschannel=").append(activity.newsInfo.getChannelId());

        activity.openDeepLink(sb.toString());
    }
}
