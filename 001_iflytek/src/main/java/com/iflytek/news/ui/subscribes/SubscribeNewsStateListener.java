/*
 * Shows a toast on SubscribeNewsActivity after the follow button subscribes or unsubscribes. The
 * click listeners call these methods only after the presenter call and the rebind.
 */
package com.iflytek.news.ui.subscribes;

final class SubscribeNewsStateListener implements SubscribeStateListener {

	final SubscribeNewsActivity activity;

	SubscribeNewsStateListener(SubscribeNewsActivity activity) {
		this.activity = activity;
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.ui.subscribes.SubscribeStateListener#onSubscribed()
	 */
	@Override
	public final void onSubscribed() {
		activity.showToast("关注成功");
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.ui.subscribes.SubscribeStateListener#onUnsubscribed()
	 */
	@Override
	public final void onUnsubscribed() {
		activity.showToast("已取消关注");
	}
}
