/*
 * Handles the search page's back and search buttons by view id and ignores every other id.
 */
package com.iflytek.news.ui.search;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;

final class SearchActivityClickListener implements View.OnClickListener {

	final NewsSearchActivity activity;

	SearchActivityClickListener(NewsSearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgview_back_btn:
			// 隐藏键盘
			ToastUtil.hideKeyboard(activity, activity.getCurrentFocus());

			activity.finish();

			break;

		case R.id.btn_search_news:
			// Focus leaves the input and the keyboard closes before the current text, which may be
			// empty, is searched.
			activity.searchBox.switchFocus2(false);
			String text = activity.searchBox.getInputText2();
			
			activity.search(text);
			
			break;

		default:
			break;
		}
	}

}
