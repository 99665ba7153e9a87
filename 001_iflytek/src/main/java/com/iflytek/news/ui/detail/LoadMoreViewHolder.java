/*
 * Holder for the load-more row, a plain centered text view whose text colour comes from a state
 * list, so the colour follows the view's state, such as enabled or disabled.
 */
package com.iflytek.news.ui.detail;

import android.support.v7.widget.RecyclerView;

import android.widget.TextView;

import com.iflytek.news.R;

/**
 * 加载更多viewholder
 */
final class LoadMoreViewHolder extends RecyclerView.ViewHolder {

    public TextView loadMoreButton;

    public LoadMoreViewHolder(TextView itemView) {
        super(itemView);
        this.loadMoreButton = itemView;
        this.loadMoreButton.setTextColor(itemView.getResources().getColorStateList(R.color.news_detail_load_hot_cmt_btn_state));
    }
}
