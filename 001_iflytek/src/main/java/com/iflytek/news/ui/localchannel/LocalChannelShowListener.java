/*
 * Sends the local channel request when the activity's loading dialog is shown, and does nothing if
 * the activity has no channel controller.
 */
package com.iflytek.news.ui.localchannel;

import android.content.DialogInterface;

/**
 * 说明：请求可选城市列表
 */
final class LocalChannelShowListener implements DialogInterface.OnShowListener {
    final LocalChannelSelectActivity mActivity;

    LocalChannelShowListener(LocalChannelSelectActivity activity) {
        mActivity = activity;
    }
    @Override
    public final void onShow(DialogInterface dialog) {
        if (mActivity.localListController != null) {
            mActivity.localListController.requestLocalChannels2();
        }
    }
}
