/*
 * Forwards a click on the preview page to the activity's openNewsDetail, passing the activity
 * itself as the argument.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

/**
 * 预览页面的点击响应器
 */
final class PreviewClickListener implements View.OnClickListener {

    final ThumbPreviewActivity activity;

    PreviewClickListener(ThumbPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.openNewsDetail(activity);
    }
}
