/*
 * Click handler for the content layout of a suggested video row: it passes the owner's card entry
 * and the article captured at bind time to the owner's item listener, and does nothing while no
 * listener is set.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.NewsInfo;

final class SuggestVideoClickListener implements View.OnClickListener {
    final SuggestVideoNewsView owner;
    final NewsInfo newsInfo;

    SuggestVideoClickListener(SuggestVideoNewsView owner, NewsInfo newsInfo) {
        this.owner = owner;
        this.newsInfo = newsInfo;
    }

    @Override
    public final void onClick(View v) {
        if (owner.itemListener != null) {
            owner.itemListener.onItemSelected(owner.newsEntry, newsInfo);
        }
    }
}
