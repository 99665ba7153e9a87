/*
 * Forwards a tap on a schedule entry of an Olympic express card to the outer view's listener,
 * passing the outer view's newsInfo together with the tapped entry. With no listener set, the tap
 * does nothing.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.ui.newslist.config.ItemViewType;

final class ScheduleEntryClickListener implements View.OnClickListener {
    final OlympicExpressView view;
    final CardsEntranceInfo newsItem;

    ScheduleEntryClickListener(OlympicExpressView olympicExpressView, CardsEntranceInfo cardsEntranceInfo) {
        this.view = olympicExpressView;
        this.newsItem = cardsEntranceInfo;
    }

    @Override
    public final void onClick(View view2) {
        if (this.view.listener != null) {
            ItemViewType type = ItemViewType.SCHEDULE_ENTRY;
            this.view.listener.onItemMenuAction(this.view.newsInfo, this.newsItem);
        }
    }
}
