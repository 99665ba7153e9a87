/*
 * Passes a reply action from a reply row to the helper's current action listener as onReplySent,
 * and drops it when no listener is set.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;

final class ReplyForwarder implements ReplyActionListener {
	final CommentDetailAdapterHelper helper;

	ReplyForwarder(CommentDetailAdapterHelper helper) {
		this.helper = helper;
	}

	@Override
	public final void onReplyAction(CommentReplyInfo replyInfo) {
		if (helper.actionListener != null)
			helper.actionListener.onReplySent(replyInfo);
	}

}
