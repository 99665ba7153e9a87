/*
 * Pairs a lifecycle event with the Context of the activity it came from, for posting on the
 * activity-lifecycle bus.
 */
package com.iflytek.news.base.activitymonitor;

import android.content.Context;

/**
 * 生命周期传递用对象
 */
public final class LifecycleTask {

	private LifecycleEvent event;
	private Context context;

	public LifecycleTask(LifecycleEvent event, Context context) {
		this.event = event;
		this.context = context;
	}

	public final LifecycleEvent getEvent() {
		return event;
	}

	public final Context getContext() {
		return context;
	}
}
