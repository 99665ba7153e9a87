/*
 * Opens BroadcastSettingActivity from the broadcast activity through
 * AndroidUtil.startActivitySafely rather than calling startActivity directly.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

final class OpenSettingClickListener implements View.OnClickListener {
    final BroadcastActivity activity;

    OpenSettingClickListener(BroadcastActivity broadcastActivity) {
        this.activity = broadcastActivity;
    }

    @Override
    public final void onClick(View arg0) {
        AndroidUtil.startActivitySafely(this.activity, new Intent(this.activity,
                BroadcastSettingActivity.class));
    }
}
