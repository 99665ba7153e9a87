package com.iflytek.news.business.subscribe;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.ContainerMessage;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.subscribe.interfaces.ErrorListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeSyncer;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.request.UserSubscribeRequest;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.info.UserInfo;

import java.util.List;

/**
 *
 * 此处上传预定列表到服务器
 */
public final class SubscribeListRequestHelper implements SubscribeSyncer {


    private Context context;
    /**
     * Written here and read and reset to 0 by the response listener, which may run on another
     * thread. Only the latest id is kept.
     */
    volatile long requestId;
    ErrorListener listener;


    private ValueListener<ContainerMessage> responseListener;


    public SubscribeListRequestHelper() {
        responseListener = new SubscribeListResponseListener(this);
        context = NewsApp.getAppContext();
    }

    @Override
    public void setErrorListener(ErrorListener listener){
        this.listener = listener;
    }


    /**
     * Returns a negative code when no request was started: -2 no network, -3 no context, -5
     * neither uid nor user id. Otherwise it returns the id from startRequest. Early returns also
     * report through the error listener, if one is set. They leave requestId unchanged.
     */
    @Override
    public final long requestSync(List<SubscribeItem> itemList){
        final String tag = "SubscribeListRequestHelper";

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

        // Either the uid or the logged-in user id is enough. The request is refused only when both
        // are empty.
        UserInfo userInfo = UserSessions.getInstance().getUserInfo();
        String userid = userInfo == null ? null : userInfo.getUserId();

        //uid & userid 为空不处理
        if (IflyHelper.isEmptyString(uid) && IflyHelper.isEmptyString(userid)) {
            NewsLog.debug(tag, "uploadSubscribes()| both uid and userid are null, do nothing");
            notifyFailure("300004", "no uid & userid");
            return -5;
        }


        String id = "";
        FeedBuilder feedBuilder = ChannelRequest.newBuilder();
        // itemList must not be null. Null entries are skipped. An empty list still sends a request
        // with no labels.
        for (SubscribeItem item : itemList) {
            if (item == null)
                continue;
            feedBuilder.addLabel(item.getId());
            // Built only for the log. For example, ids a and b give "a, b, ".
            id += item.getId() + ", ";
        }
        NewsLog.debug(tag, "uploadSubscribes()| id= " + id);

        ChannelRequest request = feedBuilder.buildChecked();

        // Stored so the listener can match responses. Each new call replaces the id, so answers to
        // earlier calls are then ignored.
        requestId = new UserSubscribeRequest(context, request, responseListener).startRequest();

        return requestId;
    }



    /**
     * 请求失败
     */
    final void notifyFailure(String code, String msg) {
        if (listener != null){
            listener.onError(code, msg);
        }
    }


}
