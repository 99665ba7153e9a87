/*
 * Main-looper handler that receives the messages BackgroundHandler.onBack forwards, holding the
 * MessageCallback by weak reference so it does not keep the callback alive.
 */
package com.iflytek.common.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.iflytek.common.thread.callback.MessageCallback;

import java.lang.ref.WeakReference;

final class CallbackHandler extends Handler {
	private WeakReference<MessageCallback> callbackRef;

	public CallbackHandler(MessageCallback callback) {
		super(Looper.getMainLooper());
		callbackRef = new WeakReference<MessageCallback>(callback);
	}

	@Override
	public final void handleMessage(Message msg) {
		// The callback is only looked up; nothing is dispatched to it.
		callbackRef.get();
	}
}
