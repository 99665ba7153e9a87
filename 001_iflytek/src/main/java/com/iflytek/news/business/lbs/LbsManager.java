/*
 * Holds one process-wide Observable that starts a locate task and rebroadcasts its outcome to
 * observers as an LbsResult or an error-code String. init must run before getInstance, which
 * otherwise returns null. Only the server type creates a task, so with any other type refresh and
 * isLocating do nothing.
 */
package com.iflytek.news.business.lbs;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.lbs.model.LbsType;

import java.util.Observable;

public final class LbsManager extends Observable {

	private static volatile LbsManager instance = null;

	private LocateTask task;

	public static void init(LbsType lbsType, Context ctx) {
		// Double-checked locking on the volatile field; once an instance exists, later init calls
		// are ignored even with another type or context.
		if (instance == null) {
			synchronized (LbsManager.class) {
				if (instance == null) {
					instance = new LbsManager(lbsType,ctx);
				}
			}
		}
	}

	public static LbsManager getInstance() {
		return instance;
	}

	private LbsManager(LbsType lbsType,Context ctx){
		if (lbsType == null) {
			lbsType = LbsType.server;
		}
		NewsLog.debug("LbsWrapper", "createInstance lbsType = " + lbsType.toString());
		if (lbsType.equals(LbsType.server)) {
			task = new ServerLocateTask(lbsType,ctx);
			task.setListener(new LbsEventRelay(this));
		}
	}

	// Re-declared here so that LbsEventRelay, in this package, may call it.
	@Override
	protected synchronized void setChanged() {
		super.setChanged();
	}

	public final void refresh() {
		// A refresh while a request is in flight starts nothing; observers get code 100002
		// instead.
		if (task != null && task.isLocating()) {
			NewsLog.info("LbsWrapper", "lbs start but is locating | return");
			setChanged();
			notifyObservers("100002");
			return;
		}

		if (task != null)
			task.start();

	}

	public final boolean isLocating() {
		return task != null ? task.isLocating() : false;
	}
}
