/*
 * Handles events from the search box on the search tab, whose input SearchFragment disables.
 * Tapping the label or the input opens NewsSearchActivity without a transition. The voice button
 * starts the fragment's speech recognizer, whose result goes to RecoResultListener. Empty-state
 * changes and submits are ignored.
 */
package com.iflytek.news.ui.main.fragment;

import android.os.Bundle;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.search.NewsSearchActivity;
import com.iflytek.news.ui.search.SearchEventListener;

final class SearchBoxListener implements SearchEventListener {

	final SearchFragment owner;

	SearchBoxListener(SearchFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onLabelClick() {
		Bundle arguments = null;
		// Same launch path as RecoResultListener, but with null as the keyword.
		if (!IflyHelper.isEmptyString(null)) {
			arguments = new Bundle();
			arguments.putString("EXTRA_KEY_WORDS", null);
		}

		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, arguments);
		owner.getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public final void onInputClick() {
		Bundle arguments = null;
		if (!IflyHelper.isEmptyString(null)) {
			arguments = new Bundle();
			arguments.putString("EXTRA_KEY_WORDS", null);
		}

		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, arguments);
		owner.getActivity().overridePendingTransition(0, 0);
	}

	@Override
	public final void onEmptyChanged(boolean isEmpty) {
	}

	@Override
	public final void onVoiceClick() {
		// speechHelper is created only in SearchFragment.onContentInflated, so a voice tap before
		// the content loads does nothing.
		if(owner.speechHelper != null ){
			owner.speechHelper.start(owner.getActivity());
		}

	}

	@Override
	public final void onSubmit() {
	}
}
