/*
 * Starts two channel server calls: one fetches the user's subscribed and recommended channels, the
 * other uploads the user's channel list. Each start method checks network, context and identity in
 * turn. A failed check reports an error code to a listener and returns a negative number;
 * otherwise the method keeps the id from startRequest in a volatile field and returns it. The
 * package-private methods take the server outcome: on*Callback clears a stored id and
 * process*Result passes results on. Fetch outcomes go to the ChannelResultListener and upload
 * outcomes go to the ChannelFetchListener.
 */
package com.iflytek.news.business.channel;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.channel.api.ChannelCallbackRegistry;
import com.iflytek.news.business.channel.api.ChannelFetchListener;
import com.iflytek.news.business.channel.api.ChannelResultListener;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.proto.Attribute;
import com.iflytek.news.business.proto.AttributeBuilder;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.DualListResponse;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.ItemPage;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

import java.util.List;

/**
 * <strong>Description : </strong>频道列表请求助手<br>
 */
public final class ChannelListRequestHelper implements ChannelCallbackRegistry {
    ChannelFetchListener channelCallback;
    ChannelResultListener uploadCallback;
    /** 频道回调 */
    private ValueListener<DualListResponse> channelListener = new UserChannelCallback(this);
    /** 上传回调 */
    private ValueListener<ItemPage> uploadListener = new UploadChannelCallback(this);
    /** 频道请求ID */
    volatile long channelRequestId;
    /** 上传请求ID */
    volatile long uploadRequestId;
    /** 上下文对象 */
    private Context context = NewsApp.getAppContext();

    @Override
    public final void addFetchListener(ChannelFetchListener callback) {
        // Replaces any earlier listener; this one receives upload results and upload failures.
        this.channelCallback = callback;
    }

    @Override
    public final void addResultListener(ChannelResultListener callback) {
        // Replaces any earlier listener; this one receives fetch results and fetch failures.
        this.uploadCallback = callback;
    }

    /**
     * 请求用户订阅频道列表
     */
    @Override
    public final long getUpdateTime(String time) {
        NewsLog.debug(getLogTag(), "requestChannels()| type= " + time);
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.info(getLogTag(), "requestChannels network not available");
            // Fetch failures go to the result listener through notifyUploadError; the returns -1
            // to -4 tell the caller which check stopped the call.
            notifyUploadError("800001", "network error");
            return -1;
        }
        if (context == null) {
            NewsLog.info(getLogTag(), "requestChannels context is empty");
            notifyUploadError("100001", "context is empty");
            return -2;
        }
        // A positive stored id means a fetch is still pending. It returns to zero in
        // onUserChannelCallback, and a non-positive id from startRequest blocks nothing.
        boolean isRunning = this.channelRequestId > 0;
        if (isRunning) {
            // 当前正在进行数据请求
            NewsLog.info(getLogTag(), "requestChannels()| request running");
            notifyUploadError("100002", "request running");
            return -3;
        }
        final String uid = UidCache.getInstance().getUid();
        if (IflyHelper.isEmptyString(uid)) {
            NewsLog.debug(getLogTag(), "requestChannels()| no uid, do nothing");
            notifyUploadError("300004", "no uid cache");
            return -4;
        }
        // 构造查询条件
        final ChannelRequest query;
        {
            FeedBuilder builder = ChannelRequest.newBuilder();
            // The time argument is sent as the request title and is only logged otherwise.
            builder.setTitle(time);
            query = builder.buildChecked();
        }
        this.channelRequestId = new UserChannelRequest(context, query,
                channelListener).startRequest();
        return this.channelRequestId;
    }

    /**
     * 上传用户订阅频道列表
     */
    @Override
    public final long getChannelsHash(List<NewsChannel> paras) {
        // Upload failures go to the fetch listener through notifyChannelError. The returns -1, -2,
        // -3 and -5 mark the check that stopped the call, and code 100001 is used both for an
        // empty list and for a missing context.
        if (IflyHelper.isEmptyCollection(paras)) {
            NewsLog.debug(getLogTag(), "uploadChannels()| list is empty");
            notifyChannelError("100001", "channel list empty");
            return -1;
        }
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.info(getLogTag(), "uploadChannels network not available");
            notifyChannelError("800001", "network error");
            return -2;
        }
        if (context == null) {
            NewsLog.info(getLogTag(), "uploadChannels context is empty");
            notifyChannelError("100001", "context is empty");
            return -3;
        }
        final String uid = UidCache.getInstance().getUid();
        final UserInfo2 user = UserSessions.getInstance().getUser();
        final String userId = user == null ? null : user.getUserId();
        // Either identifier is enough; the upload stops only when both the cached uid and the
        // session user id are empty.
        if (IflyHelper.isEmptyString(uid) && IflyHelper.isEmptyString(userId)) {
            NewsLog.debug(getLogTag(), "uploadChannels()| both uid and userid are null, do nothing");
            notifyChannelError("300004", "no uid & userid");
            return -5;
        }
        // 构造参数
        final ChannelRequest request;
        {
            final FeedBuilder builder = ChannelRequest.newBuilder();
            for (NewsChannel data : paras) {
                if (data == null) {
                    continue;
                }
                // Each non-null channel becomes one attribute, with the name from its id and the
                // value from its type, and null fields are sent as empty strings; id 1000007 with
                // type local becomes name 1000007, value local.
                final AttributeBuilder attr = Attribute.newBuilder();
                String id = data.getId();
                if (id == null) {
                    id = "";
                }
                attr.setName(id);
                String type = data.getType();
                if (type == null) {
                    type = "";
                }
                attr.setValue(type);
                builder.addAttribute(attr);
            }
            request = builder.buildChecked();
        }
        // uploadRequestId is overwritten with the newest id whether or not an earlier upload is
        // still pending.
        this.uploadRequestId = new UploadChannelRequest(context, request,
                uploadListener).startRequest();
        return this.uploadRequestId;
    }

    /**
     * The user channel request (cmd 1001) answered or failed: a new fetch may start.
     */
    final void onUserChannelCallback() {
        // Clearing the id to zero is what lets getUpdateTime start another fetch.
        this.channelRequestId = 0;
    }

    /**
     * The upload (cmd 1003) answered or failed: no upload is pending any more.
     */
    final void onUploadChannelCallback() {
        this.uploadRequestId = 0;
    }

    /**
     * Hands the user's and the recommended channels to the result listener; a code other than
     * "000000" is reported as a failure.
     */
    final void processUserChannelResult(List<NewsChannel> customChannels, List<NewsChannel> recommends,
                                        String code, String desc, long requestId) {
        // Success is exactly the code 000000, and any other code, null included, takes the failure
        // path; a success with no listener set is dropped.
        if (!"000000".equals(code)) {
            notifyUploadError(code, desc);
        } else if (uploadCallback != null) {
            uploadCallback.onSuccess(customChannels, recommends, code, desc, requestId);
        }
    }

    /**
     * Hands the channels the server kept after an upload to the fetch listener; a code other than
     * "000000" is reported as a failure.
     */
    final void processUploadChannelResult(List<NewsChannel> channels, String code, String desc) {
        if (!"000000".equals(code)) {
            notifyChannelError(code, desc);
        } else if (channelCallback != null) {
            channelCallback.onSuccess(channels, code, desc);
        }
    }

    /**
     * Both notify methods do nothing while their listener is unset.
     */
    final void notifyUploadError(String code, String errorMsg) {
        if (uploadCallback != null) {
            uploadCallback.onFailure(code, errorMsg);
        }
    }

    final void notifyChannelError(String code, String errorMsg) {
        if (channelCallback != null) {
            channelCallback.onFailure(code, errorMsg);
        }
    }

    private static String getLogTag() {
        return "ChannelListRequestHelper";
    }
}
