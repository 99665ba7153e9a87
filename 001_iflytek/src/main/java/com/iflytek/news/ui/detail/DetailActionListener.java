/*
 * Single-method callback through which a caller triggers one action.
 */
package com.iflytek.news.ui.detail;

public interface DetailActionListener {

	/**
	 * 执行某操作
	 */
	void onAction();
}
