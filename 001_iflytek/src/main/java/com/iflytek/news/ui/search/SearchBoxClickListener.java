/*
 * Dispatches taps in the search box to the matching listener callback by view id, and skips them
 * when no listener is set.
 */
package com.iflytek.news.ui.search;

import android.view.View;

import com.iflytek.news.R;

final class SearchBoxClickListener implements View.OnClickListener {
	final NewsSearchBoxView boxView;

	SearchBoxClickListener(NewsSearchBoxView view) {
		boxView = view;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image_view_search_label:
			if (boxView.listener != null) {
				boxView.listener.onLabelClick();
			}
			break;

		case R.id.txtview_search_text_input_box:
			if (boxView.listener != null) {
				boxView.listener.onInputClick();
			}
			break;

		case R.id.image_view_voice_search_btn:
			if (boxView.listener != null) {
				boxView.listener.onVoiceClick();
			}
			break;

		case R.id.image_view_clear_input_btn:
			// Clearing needs no listener. The text watcher then reports the box as empty and
			// updates the buttons.
			boxView.inputBox.setText(null);
			break;

		default:
			break;
		}
	}
}
