package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 全部栏目列表相关回调监听
 */
public interface SubscribeListListener {

	/**
	 * 获取订阅列表成功的回调
	 * 
	 * @param subs
	 *            已订阅列表
	 * @param unsubs
	 *            未订阅列表
	 * @param errorCode
	 *            错误码
	 * @param tip
	 *            提示语
	 * @param responseId
	 *            当前response对应的request id
	 */
	void onSuccess(List<SubscribeItem> subs, List<SubscribeItem> unsubs, String errorCode, String tip, long responseId);

	/**
	 * 获取订阅列表相关失败的回调
	 * 
	 * @param errorCode
	 *            cmd错误码
	 */
	void onError(String errorCode);
}
