/*
 * Handles a tap on the interaction bar's dislike part: when a click listener is set, it reports
 * the news and item through onItemExpose, then repaints the votes.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;

final class NoPicDislikeClickListener implements View.OnClickListener {

    final NoPicChannelNewsView channelView;
    final NoPicChannelNewsHolder holder;

    NoPicDislikeClickListener(NoPicChannelNewsView view, NoPicChannelNewsHolder noPicHolder) {
        channelView = view;
        holder = noPicHolder;
    }

    @Override
    public final void onClick(View view) {
        if (channelView.clickListener == null) {
            return;
        }
        // 踩
        channelView.clickListener.onItemExpose(channelView.news, channelView.item);
        // The repaint runs after the listener call, so it shows the item's state as the listener
        // left it.
        channelView.updateLikeState(holder);
    }
}
