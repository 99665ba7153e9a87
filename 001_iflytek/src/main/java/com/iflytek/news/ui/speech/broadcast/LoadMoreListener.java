/*
 * Pull-up listener for the list dialog: loading more asks the controller to auto-update the
 * current type. Pull-to-refresh is turned off on that list, so onRefresh does nothing.
 */
package com.iflytek.news.ui.speech.broadcast;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.ptr.RefreshListener;

final class LoadMoreListener implements RefreshListener {
    final BroadcastListDialog dialog;

    LoadMoreListener(BroadcastListDialog broadcastListDialog) {
        this.dialog = broadcastListDialog;
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onLoadMore() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("BroadcastListDialog", "onPullUp() load more short news.");
        }
        BroadcastController.getInstance().autoUpdate(this.dialog.getContext());
    }
}
