/*
 * Click listener that scrolls the detail activity to target 1, whatever view was clicked.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final NewsDetailActivity activity;

    RetryClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        activity.scrollToTarget(1);
    }
}
