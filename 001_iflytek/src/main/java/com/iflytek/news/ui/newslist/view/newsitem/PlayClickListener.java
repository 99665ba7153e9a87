/*
 * Forwards a click on a video card's play icon to the card view's item listener as onHeaderAction
 * with the news captured at bind time, the same call the description area makes.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

final class PlayClickListener implements View.OnClickListener {

    final NewsItemView newsItemView;
    final CardsInfo cardsInfo;
    final NewsInfo newsInfo;

    PlayClickListener(NewsItemView itemView, CardsInfo cards, NewsInfo info) {
        newsItemView = itemView;
        cardsInfo = cards;
        newsInfo = info;
    }

    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time; when it is null the click is ignored.
        if (newsItemView.itemListener != null) {
            newsItemView.itemListener.onHeaderAction(newsInfo);
        }
    }
}
