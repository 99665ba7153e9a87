package com.iflytek.news.business.subscribe.interfaces;

/**
 * 订阅栏目请求
 */
public interface SubscribeRequester {
	/**
	 * 订阅栏目列表请求
	 * 
	 * @param type
	 *            缓存及订阅接口使用状态
	 */
	long requestSubscribes(String type);

	/**
	 * 设置订阅栏目相关回调接口
	 * 
	 * @param listener
	 */
	void setListener(SubscribeListListener listener);
}
