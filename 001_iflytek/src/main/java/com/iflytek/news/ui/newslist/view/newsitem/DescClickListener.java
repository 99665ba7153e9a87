/*
 * Forwards a click on a video card's description area to the card view's item listener as
 * onHeaderAction with the news captured when refreshData3 built this listener.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

final class DescClickListener implements View.OnClickListener {

    final NewsItemView newsItemView;
    final CardsInfo cardsInfo;
    final NewsInfo newsInfo;

    DescClickListener(NewsItemView itemView, CardsInfo cards, NewsInfo info) {
        newsItemView = itemView;
        cardsInfo = cards;
        newsInfo = info;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the common-item listeners, this one checks the listener on the view at click time
        // but sends the news fixed at construction; a null listener ignores the click.
        if (newsItemView.itemListener != null) {
            newsItemView.itemListener.onHeaderAction(newsInfo);
        }
    }
}
