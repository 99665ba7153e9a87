/*
 * Handler that runs queued permission requests on its Looper's thread: message code 1000 carries a
 * PermissionRequest, which is initialised then started; any exception destroys the request so it
 * stops listening.
 */
package com.iflytek.news.business.permission.manager;

import android.os.Handler;
import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.permission.base.PermissionRequest;

final class PermissionHandler extends Handler {

	final PermissionManager manager;

	PermissionHandler(PermissionManager manager) {
		this.manager = manager;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other message codes are ignored.
		switch (msg.what) {
			case 1000:
				PermissionRequest request = null;
				try {
					// An obj that is not a PermissionRequest fails this cast and reaches the catch
					// with request still null.
					request = (PermissionRequest) msg.obj;
					handleAddRequest(request);
				} catch (Exception e) {
					NewsLog.error("PermissionManager", "handleMessage error", e);
					if (request != null) {
						request.destroy();
					}
				}
				break;
		}
	}

	private void handleAddRequest(PermissionRequest request) {
		NewsLog.debug("PermissionManager", "handleAddRequest");
		if (request != null) {
			request.init();
			request.start();
		}
	}
}
