/*
 * Implements the favorites page states by switching visibility between the activity's news list
 * and its loading view, so only one of them is visible at a time.
 */
package com.iflytek.news.ui.favarite;

import android.view.View;

final class FavoriteViewImpl implements FavoriteView {
    final NewsFavoriteActivity activity;

    FavoriteViewImpl(NewsFavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showLoading() {
        activity.newsListView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.showLoading();
    }

    @Override
    public final void showList() {
        activity.newsListView.setVisibility(View.VISIBLE);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public final void showError(String text) {
        activity.newsListView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.VISIBLE);
        // Passing the activity's retry listener means a tap on the error view shows loading again
        // and requests the next page.
        activity.loadingView.showError(text, activity.retryClickListener);
    }
}
