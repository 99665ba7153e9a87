/*
 * A Handler that first lets the base Handler process each message and then forwards it to its
 * owning component's onHandleMessage.
 */
package com.iflytek.news.base.components;

import android.os.Handler;
import android.os.Message;

/**
 * Android 侧独有服务 Handler
 *
 */
final class ComponentHandler extends Handler {
	final AbsComponents component;
	ComponentHandler(AbsComponents component) {
		this.component = component;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		component.onHandleMessage(msg);
	}
}
