/*
 * Receives the outcome of the default-subscription request that GetCategorySubscribeHelper starts,
 * and turns it into calls on that helper's callback. Both overloads first set owner.requestId to
 * 0, so the helper accepts a new request whatever the outcome. A response goes through only if it
 * is non-null, has a header and carries the header code "000000". Otherwise an error code reaches
 * the helper's notifyError.
 */
package com.iflytek.news.business.subscribe;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.proto.ListResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.category.SubscribeConverter;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 栏目默认订阅回调函数定义
 */
/* package */final class CategorySubscribeCallback implements
		ValueListener {
    /**
     * 当前类的实例化对象
     */
	final GetCategorySubscribeHelper owner;

	/**
     * 构造函数
     * @param subscribeHelper GetCategorySubscribeHelper
     */
	CategorySubscribeCallback(GetCategorySubscribeHelper subscribeHelper) {
		owner = subscribeHelper;
	}

    /**
     * 获取栏目订阅成功回调函数
     * @param requestId
     * 		栏目请求id
     * @param value
     * @see com.iflytek.news.business.event.request.ValueListener#onValue(long, java.lang.Object)
     */
	@Override
	public final void onValue(long requestId, Object value) {
		// The requestId argument is never compared with owner.requestId, so any response clears
		// the pending id.
		ListResponse response = (ListResponse) value;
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
		String cmdCode = response.getHeader().getCode();
		if (!"000000".equals(cmdCode)) {
			owner.notifyError(cmdCode);
			return;
		}

		// Items are converted by SubscribeConverter, and the response's enabled flag is passed on
		// as showCategory. With no callback set, the result is dropped.
		List<SubscribeItem> list = SubscribeConverter
				.convertList(response.getItemsList());
		boolean showCategory = response.getEnabled();
		if (owner.callback != null) {
			owner.callback.onSuccess(list, showCategory);
		}
	}

	/**
	 * 栏目订阅接口错误回调结果
	 * 
	 * @param requestId
	 * @param errCode 错误码
	 */
	@Override
	public final void onValue(long requestId, int errCode) {
		Logger.debug("GetCategorySubscribeHelper",
				"onErrorResponse get user category subscribe errorCode = "
						+ errCode);
		owner.requestId = 0;
		// The numeric code is forwarded as text, e.g. 500 becomes "500", through the same
		// notifyError path the response checks use.
		owner.notifyError(String.valueOf(errCode));
	}
}
