/*
 * Orders ActivityRecords by ActivityState ordinal, so DESTROYED sorts first and RESUMED last.
 */
package com.iflytek.news.base.activitymonitor;

import java.util.Comparator;

final class ActivityRecordComparator implements Comparator {

	final RecordOwner owner;

	ActivityRecordComparator(RecordOwner owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object object1, Object object2) {
		ActivityRecord record1 = (ActivityRecord) object1;
		ActivityRecord record2 = (ActivityRecord) object2;
		// Ordinals span 0 to 5, so the subtraction cannot overflow.
		return record1.state.ordinal() - record2.state.ordinal();
	}
}
