/*
 * Starts the category selection list request and reports failures to a CategoryListListener.
 * requestCategories checks network, context, a pending request and the uid, in that order. The
 * first failure sends its code through notifyError and returns -1, -2, -3 or -4. Otherwise it
 * starts a SubCategoryListRequest with the SubCategoryListCallback held in callback and keeps the
 * id in requestId; that callback clears requestId when a reply or error arrives.
 */
package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.RepeatedMessage;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.interfaces.CategoryListListener;
import com.iflytek.news.business.subscribe.request.SubCategoryListRequest;

/**
 * 栏目选择列表请求处理类
 */
public final class SubCategoryListRequestHelper {
	
	/**
	 * 回调接口定义
	 */
	CategoryListListener listener;
	
	/**
	 * 当前请求id
	 */
	volatile long requestId;
	
	/**
	 * 请求回调ValueListener对象
	 */
	private ValueListener<RepeatedMessage> callback = new SubCategoryListCallback(
			this);
	
	/**
	 * 上下文对象
	 */
	private Context context;

	/**
     * 构造函数
     */
    public SubCategoryListRequestHelper() {
        // The application context is read once; if it is null, every request stops at the context
        // check with -2.
        context = NewsApp.getAppContext();
    }
    
    /**
	 * 设置订阅栏目相关回调函数
	 * 
	 * @param listener
	 */
	public final void setListener(CategoryListListener listener) {
		this.listener = listener;
	}

	/**
	 * 栏目选择列表请求
	 */
	public final long requestCategories() {
		// No ChannelRequest is built for this call; SubCategoryListRequest passes null as the
		// request to its superclass.
		Logger.debug("SubCategoryListRequestHelper", "requestCategories()");

		if (!NetworkUtils.isNetworkAvailable()) {
			Logger.info("SubCategoryListRequestHelper",
					"requestCategories network not available");
			notifyError("800001");
			return -1;
		}
		// 上下文为空的情况下，直接退出
		if (context == null) {
			Logger.info("SubCategoryListRequestHelper",
					"requestCategories context is empty");
			notifyError("100001");
			return -2;
		}
		// 如果当前有未完成的请求，则退出
		if (requestId > 0) {
			// Only requestId > 0 blocks here; a zero or negative id from startRequest leaves the
			// next call free to start.
			Logger.info("SubCategoryListRequestHelper",
					"requestCategories()| request running");
			notifyError("100002");
			return -3;
		}
		if (IflyHelper.isEmptyString(UidCache.getInstance().getUid())) {
			Logger.debug("SubCategoryListRequestHelper",
					"requestCategories()| no uid, do nothing");
			notifyError("300004");
			return -4;
		}

		SubCategoryListRequest cateReq = new SubCategoryListRequest(context,
				callback);
		requestId = cateReq.startRequest();
		return requestId;
	}

	/**
	 * 接口错误回调通知
	 * 
	 * @param errorCode
	 */
	/* package */final void notifyError(String errorCode) {
		// With no listener set, errors are dropped.
		if (this.listener != null) {
			this.listener.onError(errorCode);
		}
	}
}
