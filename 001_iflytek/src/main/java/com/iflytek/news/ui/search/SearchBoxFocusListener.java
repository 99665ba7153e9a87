/*
 * The voice and clear buttons depend on focus, so they are refreshed each time the input gains or
 * loses focus.
 */
package com.iflytek.news.ui.search;

import android.view.View;

final class SearchBoxFocusListener implements View.OnFocusChangeListener {

	final NewsSearchBoxView boxView;

	SearchBoxFocusListener(NewsSearchBoxView boxView) {
		this.boxView = boxView;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		boxView.updateButtonVisibility();
	}

}
