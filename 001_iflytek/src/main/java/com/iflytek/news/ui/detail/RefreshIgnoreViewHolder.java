/*
 * Holder for the top header view, which can report whether a refresh should skip it.
 */
package com.iflytek.news.ui.detail;

import android.support.v7.widget.RecyclerView;

import android.view.View;

import com.iflytek.common.log.NewsLog;

/**
 * 不刷新的view holder
 */
final class RefreshIgnoreViewHolder extends RecyclerView.ViewHolder {

    final NewsDetailCommentAdapter adapter;

    public RefreshIgnoreViewHolder(NewsDetailCommentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    /**
     * True only when the adapter has a refresh callback and that callback reports ready.
     */
    protected final boolean shouldIgnore() {
        if (this.adapter.refreshCallback != null && this.adapter.refreshCallback.isReady()) {
            NewsLog.debug("NewsDetailAdapter", "shouldIgnore()| should ignore refresh view");
            return true;
        }
        return false;
    }
}
