/*
 * Reports a tap on the morning news card to the owner's clickListener as onFooterAction, passing
 * whatever item the owner holds when the tap happens.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

/**
 * 新闻点击事件
 *
 */
final class NewsClickListener implements View.OnClickListener {

    final MorningNewsView owner;

    NewsClickListener(MorningNewsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onFooterAction(owner.item);
        }
    }
}
