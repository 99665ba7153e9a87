package com.iflytek.news.ui.localchannel;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;

/**
 * The type Quick slide header holder.
 *
 */
final class QuickSlideHeaderHolder extends RecyclerView.ViewHolder {

    /**
     * The Header view.
     */
    TextView headerView;

    /**
     * Instantiates a new Quick slide header holder.
     *
     * @param itemView the item view
     */
    public QuickSlideHeaderHolder(View itemView) {
        super(itemView);
        headerView = (TextView) itemView.findViewById(R.id.quick_slide_view_header);
    }
}
