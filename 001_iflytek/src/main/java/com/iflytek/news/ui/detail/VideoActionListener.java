/*
 * Single-method callback for an action on the detail video view.
 */
package com.iflytek.news.ui.detail;

public interface VideoActionListener {

	void onAction();
}
