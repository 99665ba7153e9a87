package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 获取栏目订阅回调监听
 */
public interface GetCategorySubscribeListener {
	/**
	 * 获取栏目订阅请求的回调
	 * 
	 * @param items
	 *            栏目list
	 * @param enabled
	 *            是否显示
	 */
	void onSuccess(List<SubscribeItem> items, boolean enabled);

	/**
	 * 获取栏目订阅相关失败的回调
	 * 
	 * @param errorCode
	 */
	void onError(String errorCode);
}
