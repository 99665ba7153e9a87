/*
 * Called through MoreClickListener when the comment header row is clicked.
 */
package com.iflytek.news.ui.comment;

public interface LoadMoreListener {

	void onLoadMore();
}
