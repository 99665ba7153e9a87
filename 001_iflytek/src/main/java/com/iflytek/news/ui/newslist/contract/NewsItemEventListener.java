/*
 * Callbacks from news list items, mostly given the CardsInfo card and NewsInfo entry involved.
 * They cover click, selection, exposure, dismissal, ad and menu actions, and header and footer
 * actions. Four further callbacks, onLoadResult, onLoadComplete, onLoadFailed and onRefresh, each
 * receive a MedalRankingInfo.
 */
package com.iflytek.news.ui.newslist.contract;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 新闻列表事件接口
 *
 */
public abstract interface NewsItemEventListener {
    public abstract void onItemClick(View view, CardsInfo cardsInfo, NewsInfo newsInfo);

    public abstract void onLoadResult(MedalRankingInfo medalRankingInfo);

    public abstract void onItemAdAction(CardsInfo cardsInfo, CardsActivityInfo cardsActivityInfo);

    public abstract void onItemMenuAction(CardsInfo cardsInfo, CardsEntranceInfo cardsEntranceInfo);

    public abstract void onItemSelected(CardsInfo cardsInfo, NewsInfo newsInfo);

    public abstract void onHeaderAction(NewsInfo newsInfo);

    public abstract void onItemDismissed(CardsInfo cardsInfo, NewsInfo newsInfo);

    public abstract void onFooterAction(NewsInfo footerInfo);


    /**
     * The second argument is a NewsInfo, named footerInfo as in onFooterAction.
     */
    public abstract void onItemExpose(CardsInfo cardsInfo, NewsInfo footerInfo);

    public abstract void onLoadComplete(MedalRankingInfo medalRanking);

    /**
     * Takes a NewsInfo, not a MedalRankingInfo, whatever its parameter name.
     */
    public abstract void onViewAction(NewsInfo medalRankingEntry);

    public abstract void onRefresh(MedalRankingInfo medalRankingEntry);

    public abstract void onLoadFailed(MedalRankingInfo medalRankingEntry);
}
