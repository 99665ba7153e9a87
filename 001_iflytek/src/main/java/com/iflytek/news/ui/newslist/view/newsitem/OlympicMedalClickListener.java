/*
 * Handles a click on a medal entry in an Olympic express card. When the card view has a listener,
 * it calls onItemMenuAction with the view's newsInfo card and the entrance given at construction.
 * Without a listener the click does nothing.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.ui.newslist.config.ItemViewType;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;

final class OlympicMedalClickListener implements View.OnClickListener {

    final OlympicExpressView expressView;
    final CardsEntranceInfo entranceInfo;

    OlympicMedalClickListener(OlympicExpressView view, CardsEntranceInfo entrance) {
        expressView = view;
        entranceInfo = entrance;
    }

    @Override
    public final void onClick(View view) {
        if (expressView.listener != null) {
            final NewsItemEventListener listener = expressView.listener;
            // The card is read from the view at click time, while the entrance is fixed when this
            // listener is built.
            final CardsInfo card = expressView.newsInfo;
            final CardsEntranceInfo news = entranceInfo;
            final ItemViewType type = ItemViewType.MEDAL_LIST_ENTRY;
            listener.onItemMenuAction(card, news);
        }
    }
}
