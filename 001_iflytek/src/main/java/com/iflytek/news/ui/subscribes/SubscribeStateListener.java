/*
 * Callbacks fired after a SubscribeActionView click has subscribed or unsubscribed its item.
 */
package com.iflytek.news.ui.subscribes;

public interface SubscribeStateListener {

	void onSubscribed();

	void onUnsubscribed();
}
