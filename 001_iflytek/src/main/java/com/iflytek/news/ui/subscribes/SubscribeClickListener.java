/*
 * Subscribes the action view's item: it adds the item through SubscribePresenter, marks it
 * subscribed and rebinds so the button flips to its unsubscribe form. It then reports a
 * "subscribe" evaluate entry and notifies the state listener if one is set.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

import com.iflytek.news.business.report.EvaluateController;

final class SubscribeClickListener implements View.OnClickListener {
	final SubscribeActionView actionView;

	SubscribeClickListener(SubscribeActionView actionView) {
		this.actionView = actionView;
	}

	/** (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		SubscribePresenter.getInstance().addSubscribe(actionView.item);
		// The flag is set even when addSubscribe reports no change.
		actionView.item.setHasSubed(true);
		actionView.bind(actionView.item);
		EvaluateController.getInstance().uploadEvaluate(actionView.item.getId(), "subscribe");
		if (actionView.stateListener != null) {
			actionView.stateListener.onSubscribed();
		}
	}
}
