/*
 * Closes the given save-picture dialog on click; ThumbSaveConfigDialog installs it as its cancel
 * button.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

    final ThumbSaveConfigDialog dialog;

    DismissClickListener(ThumbSaveConfigDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
