/*
 * Handles the reply to the category selection list request started by
 * SubCategoryListRequestHelper. Both overloads first set owner.requestId to 0, so the helper can
 * start another request whatever the outcome. A reply without a body or header is reported as
 * 800002, and a header code other than "000000" is forwarded as the error. A successful reply is
 * turned into CategoryItem objects for the helper's listener.
 */
package com.iflytek.news.business.subscribe;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.proto.RepeatedMessage;
import com.iflytek.news.business.proto.TwoStringMessage;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.model.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目选择列表回调接口实现类
 */
/* package */final class SubCategoryListCallback implements ValueListener {
    /**
     * 当前类的实例化对象
     */
	final SubCategoryListRequestHelper owner;

	/**
     * 构造函数
     * @param subCategoryListRequestHelper SubCategoryListRequestHelper
     */
	/* package */SubCategoryListCallback(
			SubCategoryListRequestHelper subCategoryListRequestHelper) {
		owner = subCategoryListRequestHelper;
	}

	/**
	 * 获取栏目选择列表成功回调
	 * 
	 * @param requestId
	 * @param value
	 * @see com.iflytek.news.business.event.request.ValueListener#onValue(long,
	 *      java.lang.Object)
	 */
	@Override
	public final void onValue(long requestId, Object value) {
		// The requestId argument is not compared with owner.requestId; any reply clears the
		// pending id.
		RepeatedMessage response = (RepeatedMessage) value;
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

		List<TwoStringMessage> items = response.getItemsList();
		// A null item list is passed on as null rather than as an empty list, so listeners must
		// handle both.
		List<CategoryItem> list = items == null ? null
				: new ArrayList<CategoryItem>();
		if (items != null) {
			for (TwoStringMessage item : items) {
				// Null entries are skipped, the first string becomes the id and the second the
				// name. For example, entries ("7", "Sports") and null give one CategoryItem with
				// id 7 and name Sports.
				CategoryItem categoryItem = item == null ? null : new CategoryItem();
				if (categoryItem != null) {
					categoryItem.setId(item.getFirst());
					categoryItem.setName(item.getSecond());
					list.add(categoryItem);
				}
			}
		}
		if (owner.listener != null) {
			owner.listener.onSuccess(list);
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
		Logger.debug("SubCategoryListRequestHelper",
				"onErrorResponse get user category errorCode = " + errCode);
		owner.requestId = 0;
		// The numeric code is forwarded as its decimal text, e.g. 500 becomes "500".
		owner.notifyError(String.valueOf(errCode));
	}
}
