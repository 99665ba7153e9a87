/*
 * Tracks one activity instance by weak reference, together with its owner and ActivityState;
 * equality and hashing depend only on the referenced activity.
 */
package com.iflytek.news.base.activitymonitor;

import android.app.Activity;

import java.lang.ref.WeakReference;

final class ActivityRecord {

	// 窗口所有者
    final RecordOwner owner;
    // 窗口实例(弱引用)
    WeakReference<Activity> activityRef;
    // 窗口生命周期状态
    ActivityState state;

    ActivityRecord(RecordOwner owner, WeakReference<Activity> activity, ActivityState state) {
        this.owner = owner;
        this.activityRef = activity;
        this.state = state;
    }

	@Override
	public final boolean equals(Object other) {
    	boolean result = true;
	    if (other != this) {
		    if (other instanceof ActivityRecord) {
				ActivityRecord record = (ActivityRecord) other;
			    // Records are equal when they share one WeakReference object or their references
			    // point to the same activity; two distinct references that have both been cleared
			    // also match, since both return null.
			    result = this.activityRef == record.activityRef;
			    if (!result) {
			    	// 如果WeakReference的指向是一样的，则表示引用相同的
				    result = this.activityRef != null && record.activityRef != null
					    && (this.activityRef.get() == record.activityRef.get());
			    }
		    } else {
		    	result = false;
		    }
	    }
	    return result;
	}

	@Override
	public final int hashCode() {
		final int prime = 31;
		// A null reference or a cleared reference contributes 0.
		Activity activity = (this.activityRef != null) ? this.activityRef.get() : null;
		// Equal records share a referent or are both cleared, so they always give the same hash.
		int result = (activity != null) ? System.identityHashCode(activity) : 0;
		result = prime * result;
		return result;
	}
}
