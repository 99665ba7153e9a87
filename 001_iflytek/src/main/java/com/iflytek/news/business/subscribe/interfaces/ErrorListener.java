package com.iflytek.news.business.subscribe.interfaces;

/**
 * 错误监听接口
 */
public interface ErrorListener {
	/**
	 * 错误回调通知
	 * 
	 * @param cmd
	 *            cmd错误码
	 * @param reason
	 *            错误原因
	 */
	void onError(String cmd, String reason);
}
