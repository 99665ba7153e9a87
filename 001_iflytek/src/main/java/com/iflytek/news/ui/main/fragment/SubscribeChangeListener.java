/*
 * CategoryListHelper callback that reloads the explore list only when the reported code is exactly
 * "000000"; any other code is ignored.
 */
package com.iflytek.news.ui.main.fragment;

import com.iflytek.news.business.category.CategoryErrorListener;

final class SubscribeChangeListener implements CategoryErrorListener {

	final SubscribeExploreFragment owner;

	SubscribeChangeListener(SubscribeExploreFragment fragment) {
		this.owner = fragment;
	}

	@Override
	public final void onResult(String errorCode) {
		if ("000000".equals(errorCode)) {
			owner.reloadItems();
		}
	}
}
