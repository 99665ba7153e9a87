/*
 * Posted by the list dialog's constructor to select the row of the playing item once the list runs
 * it; position is that item's index.
 */
package com.iflytek.news.ui.speech.broadcast;

final class ScrollToSelectionTask implements Runnable {
    final BroadcastListDialog dialog;
    final int position;

    ScrollToSelectionTask(BroadcastListDialog broadcastListDialog, int i) {
        this.dialog = broadcastListDialog;
        this.position = i;
    }

    @Override
    public final void run() {
        this.dialog.listView.getListView().setSelection(this.position);
    }
}
