/*
 * Lets the search page presenter show or hide loading, show error text with an optional retry, and
 * learn about tab switches.
 */
package com.iflytek.news.ui.search;

/**
 * 搜索状态的回调接口
 *
 */
public interface SearchViewCallback {
	/**
	 * 展示没有数据等错误信息
	 * @param errorMessage
	 * @param showReTry
	 */
	public void showErrorMessage(String errorMessage, boolean showReTry);
	
	public void onPageSwitch();
	
	public void hideLoading();
	
	public void showLoading();
}
