/*
 * Plain holder for a tip or header view; it keeps a reference to the adapter and binds nothing
 * itself.
 */
package com.iflytek.news.ui.detail;

import android.support.v7.widget.RecyclerView;

import android.view.View;


final class NoCommentTipViewHolder extends RecyclerView.ViewHolder {

    final NewsDetailCommentAdapter adapter;

    public NoCommentTipViewHolder(NewsDetailCommentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
