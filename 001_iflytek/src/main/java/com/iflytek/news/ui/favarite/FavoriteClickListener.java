/*
 * Retry click handler for the favorites page: while the activity still has a presenter, it puts
 * the page into its loading state and asks the presenter for the next page.
 */
package com.iflytek.news.ui.favarite;

import android.view.View;

final class FavoriteClickListener implements View.OnClickListener {
    final NewsFavoriteActivity activity;

    FavoriteClickListener(NewsFavoriteActivity activity) {
        this.activity = activity;
    }

    /**
     * 单击事件处理
     */
    @Override
    public final void onClick(View v) {
        if (activity.presenter != null) {
            if (activity.favoriteView != null) {
                activity.favoriteView.showLoading();
            }
            activity.presenter.loadMore();
        }
    }
}
