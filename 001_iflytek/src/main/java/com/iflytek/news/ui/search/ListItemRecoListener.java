/*
 * Turns a speech result from the list-item search box into a launch of NewsSearchActivity, with
 * the recognized text passed under EXTRA_KEY_WORDS so the search page runs the search at once.
 */
package com.iflytek.news.ui.search;

import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.speech.reco.RecoResultListener;

final class ListItemRecoListener implements RecoResultListener {

	final ListItemSearchView owner;

	ListItemRecoListener(ListItemSearchView owner) {
		this.owner = owner;
	}

	@Override
	public void onRecoResult(String result) {
		NewsLog.debug("ListItemSearchView", "onRecoResult result = " + result);

		// A null or empty result leaves extras null, so the search page opens without a keyword
		// and focuses its input.
		Bundle extras = null;
		if (!IflyHelper.isEmptyString(result)) {
			extras = new Bundle();
			extras.putString("EXTRA_KEY_WORDS", result);
		}

		AndroidUtil.launchActivity(owner.getContext(), NewsSearchActivity.class, extras);
	}

}
