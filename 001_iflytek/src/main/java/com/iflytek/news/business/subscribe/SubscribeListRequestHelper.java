/*
 * Serves two operations on the subscription list: fetching it and uploading the user's current
 * list. requestSubscribes sends the type as a ChannelRequest title through SubscribeListRequest,
 * and SubscribeListCallback receives the reply, clears requestId and reports through listener or
 * notifyError. requestSync sends each item id as a label through UserSubscribeRequest with
 * responseListener and keeps the id in syncRequestId. The two paths keep separate ids and separate
 * listeners. Fetch failures go to listener.onError with a code, and upload failures go to
 * errorListener.onError with a code and a message.
 */
package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ContainerMessage;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.FeedResponse;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.subscribe.interfaces.ErrorListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeRequester;
import com.iflytek.news.business.subscribe.interfaces.SubscribeSyncer;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.request.SubscribeListRequest;
import com.iflytek.news.business.subscribe.request.UserSubscribeRequest;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

import java.util.List;

/**
 * 订阅栏目全部列表请求处理类
 * 此处上传预定列表到服务器
 */
public final class SubscribeListRequestHelper implements SubscribeRequester, SubscribeSyncer {
	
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
        // The application context is read once here; if it is null, both requestSubscribes and
        // requestSync stop at their context checks.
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
		// Returns -1 without network, -2 without context, -3 while a fetch is pending and -4
		// without a uid, each after notifying listener; otherwise it returns the id from
		// startRequest. These codes differ from requestSync's codes for the same conditions.
		Logger.debug("SubscribeListRequestHelper",
				"requestSubscribes()| type= " + type);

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
			// Only a pending fetch blocks here; a running upload tracked in syncRequestId does
			// not.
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

		// The type string travels in the title field, and no other field is set.
		ChannelRequest gifts = ChannelRequest.newBuilder().setTitle(type)
				.buildChecked();
		SubscribeListRequest subReq = new SubscribeListRequest(context, gifts,
				callback);
		requestId = subReq.startRequest();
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

    /**
     * The upload's request id, written here and read and reset to 0 by the response listener,
     * which may run on another thread. Only the latest id is kept.
     */
    volatile long syncRequestId;
    /**
     * Receives the failures from requestSync's checks; fetch failures go to listener instead.
     */
    ErrorListener errorListener;


    /**
     * Given to every UserSubscribeRequest that requestSync starts; it is built with this helper as
     * owner.
     */
    private ValueListener<ContainerMessage> responseListener = new SubscribeListResponseListener(this);



    @Override
    public void setErrorListener(ErrorListener listener){
        this.errorListener = listener;
    }


    /**
     * Returns a negative code when no request was started: -2 no network, -3 no context, -5
     * neither uid nor user id. Otherwise it returns the id from startRequest. Early returns also
     * report through the error listener, if one is set. They leave syncRequestId unchanged.
     */
    @Override
    public final long requestSync(List<SubscribeItem> itemList){
        final String tag = "SubscribeListRequestHelper";

        // Unlike requestSubscribes, this method has no pending-request check, so each call that
        // passes the checks starts a new upload.
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.info(tag, "uploadSubscribes network not available");
            notifyFailure("800001", "network error");
            return -2;
        }

        if (context == null) {
            NewsLog.info(tag, "uploadSubscribes context is empty");
            notifyFailure("100001", "context is empty");
            return -3;
        }

        String uid = UidCache.getInstance().getUid();

        // A null session user counts as an empty user id.
        UserInfo2 userInfo = UserSessions.getInstance().getUser();
        String userid = userInfo == null ? null : userInfo.getUserId();

        //uid & userid 为空不处理
        if (IflyHelper.isEmptyString(uid) && IflyHelper.isEmptyString(userid)) {
            NewsLog.debug(tag, "uploadSubscribes()| both uid and userid are null, do nothing");
            notifyFailure("300004", "no uid & userid");
            return -5;
        }


        String id = "";
        FeedBuilder feedBuilder = ChannelRequest.newBuilder();
        // itemList must not be null, because the for-each would throw; null entries are skipped.
        // Items with ids a and b give labels a and b in that order, and the log shows "a, b, ".
        for (SubscribeItem item : itemList) {
            if (item == null)
                continue;
            feedBuilder.addLabel(item.getId());
            id += item.getId() + ", ";
        }
        NewsLog.debug(tag, "uploadSubscribes()| id= " + id);

        ChannelRequest request = feedBuilder.buildChecked();

        syncRequestId = new UserSubscribeRequest(context, request, responseListener).startRequest();

        return syncRequestId;
    }



    /**
     * 请求失败
     */
    final void notifyFailure(String code, String msg) {
        // With no error listener set, upload failures are dropped.
        if (errorListener != null){
            errorListener.onError(code, msg);
        }
    }
}
