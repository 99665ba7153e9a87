/*
 * Forwards a click on a video card's dislike view to the card view's item listener as onItemClick,
 * passing the clicked view with the card and news captured at bind time.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

final class DislikeClickListener implements View.OnClickListener {

    final NewsItemView newsItemView;
    final CardsInfo cardsInfo;
    final NewsInfo newsInfo;

    DislikeClickListener(NewsItemView itemView, CardsInfo cards, NewsInfo info) {
        newsItemView = itemView;
        cardsInfo = cards;
        newsInfo = info;
    }


    @Override
    public final void onClick(View view) {
        // The listener is looked up at click time; when it is null the click is ignored.
        if (newsItemView.itemListener != null) {
            newsItemView.itemListener.onItemClick(view, cardsInfo, newsInfo);
        }
    }
}
