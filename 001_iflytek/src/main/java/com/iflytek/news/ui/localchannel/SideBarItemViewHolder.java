/*
 * Holder for one city row; it looks up the text view and divider view once from the item layout.
 */
package com.iflytek.news.ui.localchannel;

import android.support.v7.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;

final class SideBarItemViewHolder extends RecyclerView.ViewHolder {

    TextView contentView;
    View divider;

    public SideBarItemViewHolder(View itemView) {
        super(itemView);

        contentView = (TextView) itemView.findViewById(R.id.quick_slide_view_content);
        divider = itemView.findViewById(R.id.quick_slide_view_divider);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden divider takes no space in the row.
     */
    public final void setDividerVisible(boolean visible) {
        if (visible) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
