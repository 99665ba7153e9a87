/*
 * Confirms logout by dismissing the dialog first and then calling logout on the shared
 * UserSessions instance.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.ui.dialog.DialogBuilder;

final class LogoutConfirmListener implements View.OnClickListener {

    private final LogoutClickListener owner;

    private final DialogBuilder dialog;

    LogoutConfirmListener(LogoutClickListener owner, DialogBuilder dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        UserSessions.getInstance().logout();
    }
}
