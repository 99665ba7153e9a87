/*
 * Forwards a header-row click to the helper's moreListener, read at click time, and does nothing
 * when it is unset.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

final class MoreClickListener implements View.OnClickListener {
	final CommentDetailAdapterHelper helper;

	MoreClickListener(CommentDetailAdapterHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(View v) {
		if (helper.moreListener != null)
			helper.moreListener.onLoadMore();
	}
}
