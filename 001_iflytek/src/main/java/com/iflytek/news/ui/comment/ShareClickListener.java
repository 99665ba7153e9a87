/*
 * Opens the news detail page for the comment's news item when the summary area is clicked. Nothing
 * happens until composeList has set a detail.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;

final class ShareClickListener implements View.OnClickListener {
	final CommentDetailAdapterHelper helper;

	ShareClickListener(CommentDetailAdapterHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onClick(View v) {
		if (this.helper.detail != null) {
			// 打开新闻详情页
			AdsActionHelper.openNewsDetail(
					this.helper.context, helper.detail.getNewsItem(), 4);
		}
	}
}
