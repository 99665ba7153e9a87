/*
 * Routes comment-list callbacks into a CommentDetailActivity. A load-more request shows the list
 * footer, and a reply action aims the bottom bar at that reply and opens the reply dialog.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.user.model.UserInfo2;

final class ActivityCommentListener implements CommentActionListener {
	final CommentDetailActivity activity;

	ActivityCommentListener(CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLoadMore() {
		if (activity.listView != null)
			activity.listView.showFooterView2();
	}

	@Override
	public final void onReplySent(CommentReplyInfo reply) {
		if (reply != null) {
			final UserInfo2 user = reply.getUserInfo();
			if (user != null) {
				// Runs only when both the reply and its user info exist; otherwise the call does
				// nothing.
				activity.bottomBarCallback.setTarget(reply, user.getNickName());
				activity.bottomBar.showReplyDialog();
			}
		}
	}

}
