/*
 * Receives search box events on the search page. A voice tap starts recognition, changes in
 * emptiness enable or disable the search button, and the keyboard search action runs the typed
 * query. Label and input taps do nothing here.
 */
package com.iflytek.news.ui.search;

final class SearchActivityListener implements SearchEventListener {

	final NewsSearchActivity activity;

	SearchActivityListener(NewsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLabelClick() {

	}

	@Override
	public void onInputClick() {

	}

	@Override
	public void onVoiceClick() {
		if (activity.recognizer != null) {
			activity.recognizer.start(activity);
		}
	}

	@Override
	public void onEmptyChanged(boolean isEmpty) {
		activity.searchButton.setEnabled(!isEmpty);
	}

	@Override
	public void onSubmit() {
		if (activity.searchBox != null) {
			activity.searchBox.switchFocus2(false);
			
			String text = activity.searchBox.getInputText2();
			activity.search(text);
		}
	}

}
