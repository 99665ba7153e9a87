/*
 * Turns the keyboard search action into onSubmit. It returns true only for that action, so every
 * other action is left to default handling.
 */
package com.iflytek.news.ui.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final NewsSearchBoxView boxView;

	SearchEditorActionListener(NewsSearchBoxView boxView) {
		this.boxView = boxView;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean result = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			if (boxView.listener != null) {
				boxView.listener.onSubmit();
			}

			result = true;
		}

		return result;
	}

}
