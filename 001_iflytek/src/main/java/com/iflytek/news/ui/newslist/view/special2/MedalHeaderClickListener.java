/*
 * Forwards a tap on the medal table's title row to the owner's listener as onLoadResult. It passes
 * the ranking data captured at attach time and does nothing while no listener is set.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 标题事件点击事件
 *
 */

final class MedalHeaderClickListener implements View.OnClickListener {

    final OlympicsMedalRankingView owner;

    final MedalRankingInfo data;


    MedalHeaderClickListener(OlympicsMedalRankingView owner,MedalRankingInfo data){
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
