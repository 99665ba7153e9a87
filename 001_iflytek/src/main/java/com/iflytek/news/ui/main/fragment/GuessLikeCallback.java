/*
 * Load-completion listener for GuessLikeSubscribeView that reaches into the view's refreshIcon and
 * currentIndex. On a "000000" result it rewinds the view to the first three suggestions.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;

import com.iflytek.news.business.category.UpdateListener;

final class GuessLikeCallback implements UpdateListener {
    final GuessLikeSubscribeView owner;

    GuessLikeCallback(GuessLikeSubscribeView guessLikeSubscribeView) {
        owner = guessLikeSubscribeView;
    }

    @Override
    public final void onResult(String result) {
        // The spinner is stopped and hidden for every result, not only for "000000".
        owner.refreshIcon.clearAnimation();
        owner.refreshIcon.setVisibility(View.GONE);

        if ("000000".equals(result)) {
            owner.currentIndex = 0;
            owner.showNextSubscribes();
        }
    }
}
