/*
 * Event-bus lifecycle shared by interceptors: init and register subscribe this object on the
 * PERMISSION channel and destroy unsubscribes it, so subclasses receive bus events only between
 * the two.
 */
package com.iflytek.news.business.permission.base;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

public abstract class PermissionInterceptorBase implements PermissionRequest {

	private final String tag = "AbstractPermissionInterceptor";

	@Override
	public final void init() {
		NewsLog.debug(tag, "init");
		register();
	}

	@Override
	public final void destroy() {
		NewsLog.debug(tag, "destroy");
		EventBuses.unregisterOnce(this, BusChannel.PERMISSION);
	}

	protected final void register() {
		EventBuses.registerOnce(this, BusChannel.PERMISSION);
	}
}
