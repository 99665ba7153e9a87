/*
 * Forwards a tap on the video entry text to the owner's listener as onRefresh, passing the ranking
 * data captured when the listener was attached.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

import com.iflytek.news.business.operation.model.MedalRankingInfo;

/**
 * 点击事件
 *
 */

final class VideoClickListener implements View.OnClickListener {

    final OlympicsMedalRankingView owner;

    final MedalRankingInfo data;

    VideoClickListener(OlympicsMedalRankingView owner, MedalRankingInfo data){
        this.owner=owner;
        this.data=data;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onRefresh(data);
        }
    }
}
