/*
 * Opens the favorites screen when the favorites row is tapped, launching NewsFavoriteActivity from
 * the owning row's context with no extra data.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.ui.favarite.NewsFavoriteActivity;

final class FavoriteClickListener implements View.OnClickListener {

	final FavoriteSettingView outerTarget;

	FavoriteClickListener(FavoriteSettingView outer) {
		this.outerTarget = outer;
	}

	@Override
	public final void onClick(View v) {
		// start News Favorite Activity
		AndroidUtil.launchActivity(this.outerTarget.getContext(), NewsFavoriteActivity.class, null);
	}
}
