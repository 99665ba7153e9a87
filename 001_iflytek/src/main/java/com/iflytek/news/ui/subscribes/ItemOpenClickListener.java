/*
 * Opens SubscribeNewsActivity for the row's bound item. When no item is bound it shows a toast
 * instead.
 */
package com.iflytek.news.ui.subscribes;

import android.os.Bundle;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;

final class ItemOpenClickListener implements View.OnClickListener {

	final CategorySubscribeItemView categoryItemView;

	ItemOpenClickListener(CategorySubscribeItemView categoryItemView) {
		this.categoryItemView = categoryItemView;
	}

	/** (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		if (categoryItemView.item == null) {
			ToastUtil.showToast(categoryItemView.getContext(), "未发现订阅信息");
		} else {
			Bundle bundle = new Bundle();
			// This key must equal SubscribeNewsActivity's EXTRA_SUBSCRIBE_ITEM, or that activity
			// finds no item and finishes.
			bundle.putSerializable("EXTRA_SUBSCRIBE_ITEM", categoryItemView.item);
			AndroidUtil.launchActivity(categoryItemView.getContext(), SubscribeNewsActivity.class, bundle);
		}
	}
}
