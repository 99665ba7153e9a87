/*
 * Shows the account manager's quick-login dialog over the message box activity and stores the
 * value that showDialog returns in the activity's requestUserId field.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {

    private final MessageBoxActivity activity;

    LoginClickListener(MessageBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestUserId = activity.accountManager.showDialog(activity, "快捷登录");
    }
}
