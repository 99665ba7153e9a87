/*
 * Holder for a section label row, such as the hot or latest heading; it sets the label text and
 * gives the row a fixed top gap.
 */
package com.iflytek.news.ui.detail;

import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import android.support.v7.widget.RecyclerView;

final class CommentLabelViewHolder extends RecyclerView.ViewHolder {

    private View labelRoot;
    public TextView labelView;

    public CommentLabelViewHolder(View itemView) {
        super(itemView);
        this.labelRoot = itemView;
        this.labelView = (TextView) itemView.findViewById(R.id.txtview_comment_label);
        // Converting 0 dp yields 0 px, so the label's left padding is cleared, and the other sides
        // are also set to 0.
        int padding = ToastUtil.dip2px(itemView.getContext(), 0.0);
        this.labelView.setPadding(padding, 0, 0, 0);
    }

    public final void setLabel(String text) {
        this.labelView.setText(text);
        // New layout params are set on every bind, with full width, wrap height and a 23 dp top
        // margin, replacing the inflated row's params.
        int margin = ToastUtil.dip2px(this.labelRoot.getContext(), 23.0);
        RecyclerView.LayoutParams labelLayoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        labelLayoutParams.topMargin = margin;
        this.itemView.setLayoutParams(labelLayoutParams);
    }
}
