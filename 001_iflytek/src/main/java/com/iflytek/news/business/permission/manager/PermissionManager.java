/*
 * Queues permission requests onto a PermissionHandler so they run one at a time, in arrival order,
 * on the thread that created this manager.
 */
package com.iflytek.news.business.permission.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.permission.base.PermissionRequest;

public final class PermissionManager {

	private Context context;

	/**
	 * Must match the code PermissionHandler switches on.
	 */
	private final int requestMessage = 1000;

	private Handler handler;

	public PermissionManager(Context context) {
		handler = new PermissionHandler(this);
		this.context = context;
	}

	public final void addRequest(PermissionRequest request) {
		NewsLog.debug("PermissionManager", "addRequest");
		Message message = handler.obtainMessage();
		message.what = requestMessage;
		message.obj = request;
		handler.sendMessage(message);
	}
}
