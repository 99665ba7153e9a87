/*
 * Handles the reply to the full subscription list request made by SubscribeListRequestHelper. Both
 * overloads set owner.requestId to 0 first, so a new request can start whatever the result. Only a
 * missing reply or header is treated as an error (800002). The header code is not checked here but
 * is passed to the listener with the tip, so the listener decides what a code other than success
 * means.
 */
package com.iflytek.news.business.subscribe;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.proto.FeedResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.category.SubscribeConverter;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 订阅栏目全部列表回调接口实现
 */
final class SubscribeListCallback implements ValueListener {
	/**
	 * 当前类的实例化对象
	 */
	final SubscribeListRequestHelper owner;

	/**
	 * 构造函数
	 * 
	 * @param subscribeHelper
	 *            订阅栏目全部列表请求处理类
	 */
	SubscribeListCallback(SubscribeListRequestHelper subscribeHelper) {
		owner = subscribeHelper;
	}

	/**
	 * 获取栏目订阅成功回调函数
	 * 
	 * @param requestId
	 *            栏目请求id
	 * @param value
	 * @see com.iflytek.news.business.event.request.ValueListener#onValue(long,
	 *      java.lang.Object)
	 */
	@Override
	public final void onValue(long requestId, Object value) {
		FeedResponse response = (FeedResponse) value;
		// 请求完成，清空现在的requestId
		owner.requestId = 0;
		// 返回结果为空的情况处理
		if (response == null) {
			owner.notifyError("800002");
			return;
		}
		if (response.getHeader() == null) {
			owner.notifyError("800002");
			return;
		}

		// The items list becomes the listener's subs argument and the extra items list becomes its
		// unsubs argument; SubscribeConverter converts both.
		List<SubscribeItem> list = SubscribeConverter.convertList(response
				.getItemsList());
		List<SubscribeItem> list2 = SubscribeConverter
				.convertList(response.getExtraItemsList());
		if (owner.listener != null) {
			// The requestId argument is passed on as responseId, so the listener can compare it
			// with the id that requestSubscribes returned.
			owner.listener.onSuccess(list, list2, response.getHeader().getCode(),
					response.getHeader().getTip(), requestId);
		}
	}

	/**
	 * 栏目订阅接口错误回调结果
	 * 
	 * @param requestId
	 * @param errCode
	 *            错误码
	 */
	@Override
	public final void onValue(long requestId, int errCode) {
		Logger.debug("SubscribeListRequestHelper",
				"onErrorResponse get user subscribe errorCode = " + errCode);
		owner.requestId = 0;
		// The numeric code is forwarded as its decimal text through the same notifyError used for
		// a missing reply.
		owner.notifyError(String.valueOf(errCode));
	}
}
