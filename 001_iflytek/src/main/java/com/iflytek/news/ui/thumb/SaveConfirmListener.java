package com.iflytek.news.ui.thumb;

import android.view.View;

/**
 * Confirm button handler: dismisses the dialog and asks saveListener to save.
 */
final class SaveConfirmListener implements View.OnClickListener {

    final ThumbSaveConfigDialog dialog;

    SaveConfirmListener(ThumbSaveConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        dialog.saveListener.onSaveRequested();
    }
}
