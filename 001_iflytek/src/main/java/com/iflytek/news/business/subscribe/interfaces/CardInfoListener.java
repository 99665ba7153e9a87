package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 根据cardid获取卡片信息列表回调
 */
public interface CardInfoListener {
    /**
	 * 根据cardid获取卡片信息列表成功回调
	 * 
	 * @param cardsInfoList
	 * @param subscribeItem
	 */
	void onSuccess(List<CardsInfo> cardsInfoList, SubscribeItem subscribeItem);

    /**
	 * 根据cardid获取卡片信息列表相关失败的回调
	 * 
	 * @param errorCode
	 *            cmd错误码
	 * @param tip
	 *            错误原因
	 */
	void onError(String errorCode, String tip);
}
