package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 订阅栏目同步接口
 */
public interface SubscribeSyncer {
	/**
	 * 订阅栏目同步请求
	 * 
	 * @param items
	 *            订阅栏目item列表
	 */
	long requestSync(List<SubscribeItem> items);

	/**
	 * 设置订阅栏目错误回调接口
	 * 
	 * @param errorListener
	 */
	void setErrorListener(ErrorListener errorListener);
}
