/*
 * Callback a view fires once it is attached to a window.
 */
package com.iflytek.news.ui.detail;

public interface AttachListener {
	/**
	 * 当被添加到父布局时触发
	 */
	void onAttached();
}
