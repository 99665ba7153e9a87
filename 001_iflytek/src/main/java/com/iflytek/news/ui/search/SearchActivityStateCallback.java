/*
 * Maps the presenter's state reports onto the search page. The result layout always stays visible,
 * while loadingView shows a spinner or a message and is hidden once loading ends.
 */
package com.iflytek.news.ui.search;

import android.view.View;

final class SearchActivityStateCallback implements SearchViewCallback {

	final NewsSearchActivity activity;

	SearchActivityStateCallback(NewsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void showLoading() {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.resultLayout.setVisibility(View.VISIBLE);

		activity.loadingView.showLoading();
	}

	@Override
	public void hideLoading() {
		activity.loadingView.setVisibility(View.GONE);
		activity.resultLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showErrorMessage(String message, boolean retry) {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.resultLayout.setVisibility(View.VISIBLE);

		// When retry is true, tapping the error view runs searchClickListener, which searches the
		// box's current text again. When retry is false, taps do nothing.
		activity.loadingView.showError(message, retry ? activity.searchClickListener : null);
	}

	@Override
	public void onPageSwitch() {
		activity.loadingView.showError("", null);
	}

}
