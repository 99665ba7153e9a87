/*
 * Declaration order sets the ordinals that ActivityRecordComparator sorts by.
 */
package com.iflytek.news.base.activitymonitor;

enum ActivityState {
	DESTROYED, STOPPED, CREATED, STARTED, PAUSED, RESUMED;
}
