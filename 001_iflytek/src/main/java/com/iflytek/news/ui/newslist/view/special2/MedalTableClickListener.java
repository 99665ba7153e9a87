/*
 * Forwards a tap on the medal rows container to the owner's listener as onLoadResult, the same
 * callback the title row uses, with the ranking data captured at attach time.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 榜单点击事件
 *
 */

final class MedalTableClickListener implements View.OnClickListener {

    final OlympicsMedalRankingView owner;

    final MedalRankingInfo data;


    MedalTableClickListener(OlympicsMedalRankingView owner,MedalRankingInfo data){
        this.owner=owner;
        this.data=data;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onLoadResult(data);
        }
    }
}
