/*
 * Forwards a click on a common news item's dislike view to that item view's click listener as
 * onItemClick, passing the clicked view with the news and item currently bound to the view.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

final class CommonNewsDislikeClickListener implements View.OnClickListener {

    final CommonNewsItemView itemView;

    CommonNewsDislikeClickListener(CommonNewsItemView view) {
        itemView = view;
    }

    @Override
    public final void onClick(View view) {
        // Without a click listener on the item view the tap is ignored.
        if (itemView.clickListener == null) {
            return;
        }
        itemView.clickListener.onItemClick(view, itemView.news, itemView.item);
    }
}
