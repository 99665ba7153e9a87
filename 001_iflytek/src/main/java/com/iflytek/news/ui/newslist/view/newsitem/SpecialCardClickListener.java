/*
 * Click handler set on the dislike view of a special card; it reports the clicked view, the whole
 * card and the card's picture article to the owner's click listener.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;

final class SpecialCardClickListener implements View.OnClickListener {
    final SpecialCardNewsView owner;
    final CardsInfo          news;

    SpecialCardClickListener(SpecialCardNewsView owner, CardsInfo news) {
        this.owner = owner;
        this.news = news;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after binding still receives the click.
        if (owner.clickListener != null) {
            owner.clickListener.onItemClick(v, news, owner.pictureItem);
        }
    }
}
