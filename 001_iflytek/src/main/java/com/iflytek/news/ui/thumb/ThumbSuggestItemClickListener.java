/*
 * Opens the suggested news of an item view when it is tapped, delegating to AdsActionHelper's
 * related-news handling; if no news is bound to the view yet, it only shows a toast.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;

final class ThumbSuggestItemClickListener implements View.OnClickListener {

	final ThumbSuggestNewsItemView suggestItemView;

	ThumbSuggestItemClickListener(ThumbSuggestNewsItemView itemView) {
		this.suggestItemView = itemView;
	}

	@Override
	public void onClick(View v) {
		if (this.suggestItemView.newsItem == null) {
			ToastUtil.showToast(suggestItemView.getContext(), "展示的新闻为空");
			return;
		}
		AdsActionHelper.handleRelativeNewsClick(suggestItemView.getContext(), suggestItemView.newsItem);
	}
}
