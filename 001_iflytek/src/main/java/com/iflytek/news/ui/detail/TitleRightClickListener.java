/*
 * Click listener for the title bar's right button that toggles the expanded state of the
 * activity's setting view, if one exists.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.common.log.NewsLog;

final class TitleRightClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    private TitleRightClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    TitleRightClickListener(NewsDetailActivity activity, byte b) {
        this(activity);
    }

    public final void onClick(View view) {
        NewsLog.debug("NewsDetailActivity", "OnPageTitleRightListener onClick");

        if (activity.settingView != null)
            activity.settingView.toggleExpanded();
    }
}
