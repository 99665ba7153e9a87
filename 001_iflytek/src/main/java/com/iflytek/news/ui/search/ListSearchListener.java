/*
 * Handles events from the list-item search box. Label and input taps open NewsSearchActivity, and
 * voice taps start the owner's recognizer. The empty-change and submit callbacks do nothing.
 */
package com.iflytek.news.ui.search;

import android.app.Activity;
import android.os.Bundle;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;

final class ListSearchListener implements SearchEventListener {

	final ListItemSearchView owner;

	ListSearchListener(ListItemSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onLabelClick() {
		String inputWords = null;
		Bundle extras = null;
		if (!IflyHelper.isEmptyString(inputWords)) {
			extras = new Bundle();
			extras.putString("EXTRA_KEY_WORDS", inputWords);
		}
		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, extras);
	}

	@Override
	public void onInputClick() {
		String inputWords = null;
		Bundle extras = null;
		if (!IflyHelper.isEmptyString(inputWords)) {
			extras = new Bundle();
			extras.putString("EXTRA_KEY_WORDS", inputWords);
		}
		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, extras);
	}

	@Override
	public void onVoiceClick() {

		// Recognition is started with an Activity. If the view was built with any other context,
		// such as the application context, the tap does nothing.
		if (owner.recognizer != null) {
			if (owner.context != null && owner.context instanceof Activity) {
				Activity activity = (Activity) owner.context;

				owner.recognizer.start(activity);
			}
		}
	}

	@Override
	public void onEmptyChanged(boolean isEmpty) {

	}

	@Override
	public void onSubmit() {

	}

}
