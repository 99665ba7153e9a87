package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeRequester;
import com.iflytek.news.business.subscribe.request.SubscribeListRequest;

/**
 * 订阅栏目全部列表请求处理类
 */
public final class SubscribeListRequestHelper implements SubscribeRequester {
	
	/**
	 * 请求回调ValueListener对象
	 */
	private ValueListener<FeedResponse> callback = new SubscribeListCallback(this);

	/**
	 * 回调监听对象
	 */
	SubscribeListListener listener;
	
	/**
	 * context
	 */
	private Context context;
	
	/**
	 * 全部订阅栏目当前的请求id
	 */
	volatile long requestId;

    public SubscribeListRequestHelper() {
        // Context is read once here. If it is null, every request fails with -2.
        context = NewsApp.getAppContext();
    }
    
	/**
	 * 设置订阅栏目相关回调函数
	 * @param listener
	 */
    @Override
	public final void setListener(SubscribeListListener listener) {
		this.listener = listener;
	}

	/**
	 * 全部订阅栏目列表相关接口请求
	 * 
	 * @param type
	 *            缓存及订阅接口使用状态
	 */
	@Override
	public final long requestSubscribes(String type) {
		Logger.debug("SubscribeListRequestHelper",
				"requestSubscribes()| type= " + type);

		// Checks run in this order: -1 no network, -2 no context, -3 request in flight, -4 no uid.
		// Each path calls onError synchronously before returning.
		if (!NetworkUtils.isNetworkAvailable()) {
			Logger.info("SubscribeListRequestHelper",
					"requestSubscribes network not available");
			notifyError("800001");
			return -1;
		}
		// 上下文为空的情况下，直接退出
		if (context == null) {
			Logger.info("SubscribeListRequestHelper",
					"requestSubscribes context is empty");
			notifyError("100001");
			return -2;
		}
		// 如果当前有未完成的请求，则退出
		if (requestId > 0) {
			// requestId stays positive until SubscribeListCallback resets it on success or error.
			Logger.info("SubscribeListRequestHelper",
					"requestSubscribes()| request running");
			notifyError("100002");
			return -3;
		}
		if (IflyHelper.isEmptyString(UidCache.getInstance().getUid())) {
			Logger.debug("SubscribeListRequestHelper",
					"requestSubscribes()| no uid, do nothing");
			notifyError("300004");
			return -4;
		}

		// type is sent in the title field of the request.
		ChannelRequest gifts = ChannelRequest.newBuilder().setTitle(type)
				.buildChecked();
		SubscribeListRequest subReq = new SubscribeListRequest(context, gifts,
				callback);
		// The same id comes back as responseId in onSuccess, so the listener can match responses
		// to requests.
		requestId = subReq.startRequest();
		return requestId;
	}
	
	/**
	 * 接口错误回调通知
	 * 
	 * @param errorCode
	 */
	/* package */final void notifyError(String errorCode) {
		if (this.listener != null) {
			this.listener.onError(errorCode);
		}
	}
}
