/*
 * Host callbacks: a reply picked for answering, and a pull-up after the last page.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;

public interface CommentActionListener {
	void onReplySent(CommentReplyInfo reply);

	void onLoadMore();
}
