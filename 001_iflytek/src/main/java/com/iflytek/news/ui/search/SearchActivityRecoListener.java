/*
 * Puts a recognized phrase into the search page's box, closes the keyboard and searches it. This
 * is the same path a typed query takes.
 */
package com.iflytek.news.ui.search;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.speech.reco.RecoResultListener;

final class SearchActivityRecoListener implements RecoResultListener {

	final NewsSearchActivity activity;

	SearchActivityRecoListener(NewsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRecoResult(String result) {
		NewsLog.debug("NewsSearchActivity", "onRecoResult result = " + result);

		activity.searchBox.setInputText2(result);
		activity.searchBox.switchFocus2(false);
		
		activity.search(result);
	}

}
