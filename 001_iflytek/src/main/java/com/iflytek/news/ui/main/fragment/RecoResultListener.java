/*
 * Turns a speech recognition result into a search. It opens NewsSearchActivity with the recognized
 * text as EXTRA_KEY_WORDS, or with no arguments when the text is empty.
 */
package com.iflytek.news.ui.main.fragment;

import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.search.NewsSearchActivity;
import com.iflytek.news.ui.speech.reco.RecoListener;

final class RecoResultListener implements RecoListener {

	final SearchFragment owner;

	RecoResultListener(SearchFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onRecoResult(String result) {
		NewsLog.debug("SearchFragment", "onRecoResult result = " + result);
		Bundle arguments = null;
		if (!IflyHelper.isEmptyString(result)) {
			arguments = new Bundle();
			arguments.putString("EXTRA_KEY_WORDS", result);
		}

		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, arguments);
		// Zero enter and exit animations make the search screen appear without a transition.
		owner.getActivity().overridePendingTransition(0, 0);
	}
}
