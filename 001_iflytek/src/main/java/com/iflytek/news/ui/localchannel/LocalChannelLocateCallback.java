package com.iflytek.news.ui.localchannel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.local.LocalChannelCallback;
import com.iflytek.skin.manager.util.ref.WeakRef;

/**
 * 定位回调
 *
 */
final class LocalChannelLocateCallback implements LocalChannelCallback {
    private static final String TAG = "LocalChannelSelectActivity";

    /** Activity */
    private WeakRef<LocalChannelSelectActivity> activityRef;

    /**
     * Instantiates a new Local channel locate callback.
     *
     * @param activity the activity
     */
    public LocalChannelLocateCallback(LocalChannelSelectActivity activity) {
        activityRef = new WeakRef<LocalChannelSelectActivity>(activity);
    }

    /**
     * 本地化结果处理
     *
     * @param newsChannel 定位后的频道
     */
    @Override
    public final void onLocated(NewsChannel newsChannel) {
        NewsLog.debug(TAG, "onLocalResult()| newsChannel= " + newsChannel);
        LocalChannelSelectActivity activity = activityRef.get();
        if (activity != null) {
            NewsLog.debug(TAG, "onLocalResult()| newChannel= " + newsChannel);
            activity.hideLoadingDialog();
            activity.localChannel = activity.localHelper.getLocalChannel();
            if (activity.hasLocalChannels()) {
                activity.refreshList();
            } else {
                NewsLog.debug(TAG, "onLocalResult()| no city list, locate success, do nothing");
            }
        }
    }

    /**
     * 本地化失败時处理
     *
     * @param errorCode the error code
     */
    @Override
    public final void onError(String errorCode) {
        NewsLog.debug(TAG, "onLocalError()| errorCode= " + errorCode);
        LocalChannelSelectActivity activity = activityRef.get();
        if (activity != null) {
            activity.hideLoadingDialog();
            activity.locating = false;
            if (activity.hasLocalChannels()) {
                activity.refreshList();
                activity.showToast("定位失败,请稍后重试");
            } else {
                NewsLog.debug(TAG, "onLocalError()| no city list, locate error, do nothing");
            }
        }
    }
}
