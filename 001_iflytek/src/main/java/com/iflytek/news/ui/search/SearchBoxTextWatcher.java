/*
 * On every text change, refreshes the voice and clear buttons and tells the listener whether the
 * box is now empty.
 */
package com.iflytek.news.ui.search;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchBoxTextWatcher implements TextWatcher {

	final NewsSearchBoxView boxView;

	SearchBoxTextWatcher(NewsSearchBoxView boxView) {
		this.boxView = boxView;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boxView.updateButtonVisibility();

		boolean isEmpty = true;
		// Null or zero-length text counts as empty. Any character, even a single space, counts as
		// non-empty.
		if (s != null && s.length() > 0) {
			isEmpty = false;
		}

		if (boxView.listener != null) {
			boxView.listener.onEmptyChanged(isEmpty);
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
