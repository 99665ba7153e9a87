/*
 * Holds one shared default RecordOwner, created when the class loads.
 */
package com.iflytek.news.base.activitymonitor;

final class RecordHolder {

	// 缺省窗口所有者对象
	static RecordOwner defaultOwner = new RecordOwner();
}
