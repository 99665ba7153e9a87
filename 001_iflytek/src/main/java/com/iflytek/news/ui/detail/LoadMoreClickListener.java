/*
 * Shows five more hot comments on each tap by raising the adapter's limit and rebuilding the list
 * from the comments last set.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {

    final NewsDetailCommentAdapter adapter;

    LoadMoreClickListener(NewsDetailCommentAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.hotLimit += 5;
        adapter.composeList3(adapter.hotComments, adapter.latestComments);
    }
}
