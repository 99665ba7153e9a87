/*
 * Opens an author's user page, using the clicked view's context, when the nickname in the comment
 * header is clicked.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.user.model.UserInfo2;

final class AuthorNameClickListener implements View.OnClickListener {
	final CommentDetailAdapterHelper helper;
	final UserInfo2 user;

	AuthorNameClickListener(CommentDetailAdapterHelper helper, UserInfo2 user) {
		this.helper = helper;
		// The user is captured at bind time, and each bind builds a new listener.
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		AndroidUtil.openUserPage(v.getContext(), user);
	}
}
