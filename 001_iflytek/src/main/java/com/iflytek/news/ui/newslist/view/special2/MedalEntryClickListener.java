/*
 * Forwards a tap on the ranking entry text to the owning medal view's listener as onLoadFailed,
 * passing the ranking data captured when refreshData2 attached it.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 奥运会列表点击事件
 *
 */

final class MedalEntryClickListener implements View.OnClickListener {

    final OlympicsMedalRankingView owner;

    final MedalRankingInfo data;

    MedalEntryClickListener(OlympicsMedalRankingView owner,MedalRankingInfo data){
        this.owner=owner;
        this.data=data;
    }


    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onLoadFailed(data);
        }
    }
}
