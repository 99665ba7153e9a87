package com.iflytek.news.base.activitymonitor;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the lifecycle state of each live activity, as the activities report it, and tells which
 * one is on top. One instance is shared through {@link RecordHolder}.
 */
public final class RecordOwner {

	private final List<ActivityRecord> records = new ArrayList<ActivityRecord>();

	public static RecordOwner getInstance() {
		return RecordHolder.defaultOwner;
	}

	public void trackCreate(Activity activity) {
		track(activity, ActivityState.CREATED);
	}

	public void trackStart(Activity activity) {
		track(activity, ActivityState.STARTED);
	}

	public void trackResume(Activity activity) {
		track(activity, ActivityState.RESUMED);
	}

	public void trackPause(Activity activity) {
		track(activity, ActivityState.PAUSED);
	}

	public void trackStop(Activity activity) {
		track(activity, ActivityState.STOPPED);
	}

	public void trackDestroy(Activity activity) {
		track(activity, ActivityState.DESTROYED);
	}

	/** The most recently changed activity among those in the highest state, or null. */
	@SuppressWarnings("unchecked")
	public synchronized Activity getTopActivity() {
		List<ActivityRecord> sorted = new ArrayList<ActivityRecord>(records);
		Collections.sort(sorted, new ActivityRecordComparator(this));
		for (int i = sorted.size() - 1; i >= 0; i--) {
			Activity activity = sorted.get(i).activityRef.get();
			if (activity != null) {
				return activity;
			}
		}
		return null;
	}

	private synchronized void track(Activity activity, ActivityState state) {
		ActivityRecord record = new ActivityRecord(this, new WeakReference<Activity>(activity), state);
		records.remove(record);
		for (Iterator<ActivityRecord> it = records.iterator(); it.hasNext();) {
			if (it.next().activityRef.get() == null) {
				it.remove();
			}
		}
		if (state != ActivityState.DESTROYED) {
			records.add(record);
		}
	}
}
