/*
 * Forwards a click on a common news item's content area to the item view's click listener as
 * onItemSelected with its news and item; while no listener is set the click does nothing.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

final class CommonNewsItemClickListener implements View.OnClickListener {

    final CommonNewsItemView itemView;

    CommonNewsItemClickListener(CommonNewsItemView view) {
        itemView = view;
    }


    @Override
    public final void onClick(View view) {
        if (itemView.clickListener == null) {
            return;
        }
        // News and item are read from the view at click time, so the call reports whatever was
        // bound last.
        itemView.clickListener.onItemSelected(itemView.news, itemView.item);
    }
}
