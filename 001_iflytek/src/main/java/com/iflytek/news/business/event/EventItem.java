/*
 * Abstract base for a sub-event with a title and a priority; subclasses decide how to bind to a
 * Context and how to stop.
 */
package com.iflytek.news.business.event;

import android.content.Context;

/**
 * 描述：子事件基类
 */
public abstract class EventItem {
	//优先级
	int priority;
	
	String title;

	/**
	 * Priority is fixed here, since there is no setter for it, while the title can change later
	 * through setTitle.
	 */
	public EventItem(String title, int priority) {
		this.priority = priority;
		this.title = title;
	}
	
	public abstract void bind(Context context);
	
	public abstract void stop();
	
	public final int getPriority() {
		return priority;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public String toString() {
		return super.toString();
	}
}
