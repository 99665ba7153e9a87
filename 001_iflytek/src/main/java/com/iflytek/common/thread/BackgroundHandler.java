/*
 * Runs messages on a shared background HandlerThread picked by ThreadType and hands each one to
 * the subclass's execute. Handlers of the same type share one thread and its message queue. Once a
 * callback is registered, onBack can forward a message to a main-looper CallbackHandler.
 */
package com.iflytek.common.thread;

import android.os.Handler;
import android.os.Message;
import android.os.Process;

import com.iflytek.common.thread.callback.MessageCallback;
import com.iflytek.common.thread.callback.ThreadType;
import com.iflytek.common.thread.pool.ThreadPools;

public abstract class BackgroundHandler extends Handler {
	private MessageCallback mCallback;

	private Handler mHandler;

	public BackgroundHandler(ThreadType type) {
		super(ThreadPools.getHandlerThread(type.getId(), type.getLabel(),
				Process.THREAD_PRIORITY_BACKGROUND).getLooper());
	}

	public BackgroundHandler(ThreadType type, int priority) {
		super(ThreadPools.getHandlerThread(type.getId(), type.getLabel(),
				priority).getLooper());
	}

	/**
	 * The CallbackHandler is built only on the first call and holds that first callback weakly;
	 * later calls replace only mCallback.
	 */
	public void registCallback(MessageCallback callback) {
		if (mHandler == null) {
			mHandler = new CallbackHandler(callback);
		}
		mCallback = callback;
	}

	protected void onBack(Message msg) {
		if (mHandler != null && mCallback != null) {
			mHandler.sendMessage(msg);
		}
	}

	public void release() {

	}

	@Override
	public void handleMessage(Message msg) {
		execute(msg);
	}

	protected abstract void execute(Message msg);
}
