/*
 * Forwards a click on the title bar's right area to the activity's subscribe button, so whichever
 * listener the button currently holds (subscribe or unsubscribe) runs.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

final class SubscribeNewsButtonClickListener implements View.OnClickListener {
	final SubscribeNewsActivity activity;

	SubscribeNewsButtonClickListener(SubscribeNewsActivity activity) {
		this.activity = activity;
	}

	/** (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.subscribeButton.performClick();
	}
}
