/*
 * Retry action for the error view. It searches again with the text the box holds now, without
 * moving focus.
 */
package com.iflytek.news.ui.search;

import android.view.View;

final class SearchButtonClickListener implements View.OnClickListener {

	final NewsSearchActivity activity;

	SearchButtonClickListener(NewsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		String text = activity.searchBox.getInputText2();
		activity.search(text);
	}

}
