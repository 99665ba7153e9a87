/*
 * One row of the comment detail list. The constructor used sets type, and only the field for that
 * type is filled.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.NewsCommentDetail;

final class ListItem {
	static final int TYPE_COMMENT_DETAIL = 0;
	static final int TYPE_LABEL = 1;
	/**
	 * These values are also the adapter view type ids and must stay within 0 to 2 to match
	 * getViewTypeCount.
	 */
	static final int TYPE_COMMENT_REPLY = 2;

	int type;
	String text;
	CommentReplyInfo comment;
	NewsCommentDetail detail;

	ListItem(CommentReplyInfo comment) {
		this.type = TYPE_COMMENT_REPLY;
		this.comment = comment;
	}

	ListItem(NewsCommentDetail detail) {
		this.type = TYPE_COMMENT_DETAIL;
		this.detail = detail;
	}

	ListItem(String text) {
		this.type = TYPE_LABEL;
		this.text = text;
	}
}
