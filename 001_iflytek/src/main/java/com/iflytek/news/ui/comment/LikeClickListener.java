/*
 * Handles a like on the comment header. If the like area is already selected it only warns.
 * Otherwise the data source records an up action, and the returned detail updates the selection
 * and count in the bound holder.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.model.OperationType;

final class LikeClickListener implements View.OnClickListener {
	final CommentDetailAdapterHelper helper;
	final NewsCommentDetail data;
	final CommentItemViewHolder holder;

	LikeClickListener(CommentDetailAdapterHelper helper, NewsCommentDetail data, CommentItemViewHolder holder) {
		this.helper = helper;
		this.data = data;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		if (v.isSelected()) {
			ToastUtil.showWarning(helper.context, "已经点过赞了");
		} else {
			final NewsCommentDetail data2 = helper.dataSource.addDetailAction(this.data, OperationType.up);
			// A null result or missing like data leaves the view unchanged.
			if (data2 != null && data2.getUpData() != null) {
				this.holder.upAreaLayout.setSelected(data2.getUpData().isUserUpFlag());
				this.holder.upTextView.setText(IflyHelper.formatCount(data2.getUpData().getUpCount()));
			}
		}
	}
}
