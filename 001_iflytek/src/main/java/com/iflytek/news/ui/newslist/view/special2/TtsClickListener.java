/*
 * Reports a tap on the morning card's read-aloud flag to the owner's clickListener as
 * onViewAction, with the item bound when the tap happens.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.view.View;

/**
 * 语音朗读事件
 *
 */
final class TtsClickListener implements View.OnClickListener {

    final MorningNewsView owner;

    TtsClickListener(MorningNewsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (owner.clickListener != null) {
            owner.clickListener.onViewAction(owner.item);
        }
    }
}
