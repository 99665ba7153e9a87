/*
 * Unsubscribes the action view's item: it removes the item through SubscribePresenter, marks it
 * unsubscribed and rebinds so the button shows its text form. It then reports a "cancelsubscribe"
 * evaluate entry and notifies the state listener if one is set. The flag is cleared even if
 * removeSubscribe reports that nothing was removed.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

import com.iflytek.news.business.report.EvaluateController;

final class UnsubscribeClickListener implements View.OnClickListener {
	final SubscribeActionView actionView;

	UnsubscribeClickListener(SubscribeActionView actionView) {
		this.actionView = actionView;
	}

	/** (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		SubscribePresenter.getInstance().removeSubscribe(actionView.item);
		actionView.item.setHasSubed(false);
		actionView.bind(actionView.item);
		EvaluateController.getInstance().uploadEvaluate(actionView.item.getId(), "cancelsubscribe");
		if (actionView.stateListener != null) {
			actionView.stateListener.onUnsubscribed();
		}
	}
}
