/*
 * Back-button click listener that calls the activity's onClickTitleLeftButton and ignores its
 * return value.
 */
package com.iflytek.news.ui.common;

import android.view.View;

final class TitleLeftClickListener implements View.OnClickListener {

	final BaseActivity activity;

	TitleLeftClickListener(final BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.onClickTitleLeftButton();
	}
}
