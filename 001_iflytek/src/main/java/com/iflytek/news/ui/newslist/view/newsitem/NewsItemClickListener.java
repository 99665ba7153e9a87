/*
 * Forwards a tap on an Olympic express item to the outer view's listener as a menu action, passing
 * the card and its header. With no listener set, the tap is ignored.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;

final class NewsItemClickListener implements View.OnClickListener {
    final OlympicExpressView view;
    final CardsInfo block;

    NewsItemClickListener(OlympicExpressView olympicExpressView, CardsInfo cardsInfo) {
        this.view = olympicExpressView;
        this.block = cardsInfo;
    }

    @Override
    public final void onClick(View view2) {
        if (this.view.listener != null) {
            this.view.listener.onItemMenuAction(this.block, this.block.getHeader());
        }
    }
}
