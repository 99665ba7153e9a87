/*
 * Handles the cancel button of the logout confirmation that LogoutClickListener builds. It only
 * dismisses the dialog and leaves the session unchanged.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.ui.dialog.DialogBuilder;

final class LogoutCancelListener implements View.OnClickListener {

    private final LogoutClickListener owner;

    private final DialogBuilder dialog;

    LogoutCancelListener(LogoutClickListener owner, DialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
