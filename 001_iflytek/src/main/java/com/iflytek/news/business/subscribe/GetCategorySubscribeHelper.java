/*
 * Starts the default-subscription request for one category and reports the outcome to a
 * GetCategorySubscribeListener. requestSubscribes runs four checks in a fixed order: network,
 * context, pending request and uid. The first check that fails reports its code through
 * notifyError and returns a negative value. Otherwise the method builds a ChannelRequest and sends
 * it with a CategorySubscribeRequest whose answer goes to the CategorySubscribeCallback held in
 * listener, then keeps the returned id in requestId. That callback clears requestId and reports
 * through the same callback field, so new calls are rejected while requestId is positive.
 */
package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ListResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.interfaces.GetCategorySubscribeListener;
import com.iflytek.news.business.subscribe.request.CategorySubscribeRequest;

/**
 * 栏目默认订阅请求处理类
 */
public final class GetCategorySubscribeHelper {
	
	/**
	 * 回调监听对象
	 */
	GetCategorySubscribeListener callback;
	
	/**
	 * 请求回调ValueListener对象
	 */
	private ValueListener<ListResponse> listener = new CategorySubscribeCallback(
			this);

	/**
	 * 上下文对象
	 */
	private Context context;

	/**
	 * 当前请求id
	 */
	volatile long requestId;
	
    public GetCategorySubscribeHelper() {
        // The application context is read once here; if it is null, every later request stops at
        // the context check with -2.
        context = NewsApp.getAppContext();
    }

    /**
     * 设置订阅栏目相关回调函数
     * 
     * @param callback
     */
    public final void setCallback(GetCategorySubscribeListener callback) {
        this.callback = callback;
    }
    
    /**
     * 获取栏目订阅请求
     * @param cid 栏目id
     * @return requestId
     */
	public final long requestSubscribes(String cid, int likeCount) {
		// Returns -1 without network, -2 without context, -3 while requestId is positive and -4
		// without a uid; otherwise it returns the id from startRequest.
		Logger.debug("GetCategorySubscribeHelper",
				"requestSubscribes() | categoryId= " + cid);
		if (!NetworkUtils.isNetworkAvailable()) {
			Logger.info("GetCategorySubscribeHelper",
					"requestSubscribes network not available");
			notifyError("800001");
			return -1;
		}
		// 上下文为空的情况下，直接退出
		if (context == null) {
			Logger.info("GetCategorySubscribeHelper",
					"requestSubscribes context is empty");
			notifyError("100001");
			return -2;
		}
		// 如果当前有未完成的请求，则退出
		if (requestId > 0) {
			// This check keys only on requestId > 0; if startRequest returns zero or a negative
			// id, the next call is not blocked.
			Logger.info("GetCategorySubscribeHelper",
					"requestSubscribes()| request running");
			notifyError("100002");
			return -3;
		}
		if (IflyHelper.isEmptyString(UidCache.getInstance().getUid())) {
			Logger.debug("GetCategorySubscribeHelper",
					"requestSubscribes()| no uid, do nothing");
			notifyError("300004");
			return -4;
		}

		// The category id goes into the shareUrl field, priority is always 20 and likeCount is
		// passed through unchanged.
		ChannelRequest gifts = ChannelRequest.newBuilder()
				.setShareUrl(cid).setPriority(20).setLikeCount(likeCount)
				.buildChecked();
		CategorySubscribeRequest cateReq = new CategorySubscribeRequest(
				context, gifts, listener);
		requestId = cateReq.startRequest();
		return requestId;
	}

	/**
	 * 接口错误回调通知
	 * 
	 * @param errorCode
	 */
	/* package */final void notifyError(String errorCode) {
		// With no callback set, errors are dropped silently.
		if (this.callback != null) {
			this.callback.onError(errorCode);
		}
	}
}
