/*
 * Base for locate strategies. It holds the context, the type and a single listener, and leaves
 * start and isLocating to subclasses.
 */
package com.iflytek.news.business.lbs;

import android.content.Context;

import com.iflytek.news.business.lbs.model.LbsType;

abstract class LocateTask {

	private Context ctx;

	private LocateListener listener;

	private LbsType lbsType;

	LocateTask(LbsType lbsType, Context ctx){
		this.ctx = ctx;
		this.lbsType = lbsType;
	}

	/**
	 * Only one listener is kept; a second call replaces the first.
	 */
	protected final void setListener(LocateListener listener) {
		this.listener = listener;
	}

	protected final LocateListener getListener() {
		return listener;
	}

	protected final Context getContext() {
		return ctx;
	}

	protected abstract void start();

	protected abstract boolean isLocating();
}
