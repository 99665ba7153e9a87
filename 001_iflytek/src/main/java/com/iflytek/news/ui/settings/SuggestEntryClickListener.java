/*
 * Opens the feedback screen, NewsSuggestActivity, when the suggestion row is tapped, launching it
 * from the row's own context with no extras.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

/**
 * Suggestion entry
 */
final class SuggestEntryClickListener implements View.OnClickListener {

	final SuggestSettingView outerTarget;

	SuggestEntryClickListener(SuggestSettingView outer) {
		this.outerTarget = outer;
	}

	@Override
	public final void onClick(View v) {
		// start suggestion activity
		AndroidUtil.launchActivity(this.outerTarget.getContext(), NewsSuggestActivity.class, null);
	}
}
