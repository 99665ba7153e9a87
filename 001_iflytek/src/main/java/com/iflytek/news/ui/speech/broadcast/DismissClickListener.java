/*
 * Click listener that dismisses the broadcast list dialog; the dialog attaches it to its close
 * button.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final BroadcastListDialog dialog;

    DismissClickListener(BroadcastListDialog broadcastListDialog) {
        this.dialog = broadcastListDialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
