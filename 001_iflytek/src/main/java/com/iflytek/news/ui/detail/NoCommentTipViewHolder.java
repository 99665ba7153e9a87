package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.supportv7.widget.bg;

/**
 * No behavior of its own. Used for type 2, section, bottom and no-comment tip rows.
 */
final class NoCommentTipViewHolder extends bg {

    final NewsDetailCommentAdapter adapter;

    public NoCommentTipViewHolder(NewsDetailCommentAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
