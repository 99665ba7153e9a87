/*
 * Shows a confirmation dialog before logging out. The cancel and confirm buttons go to
 * LogoutCancelListener and LogoutConfirmListener. Both receive the same DialogBuilder, so either
 * one can dismiss the dialog it created.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.ui.dialog.ConfirmDialog;
import com.iflytek.news.ui.dialog.DialogBuilder;

final class LogoutClickListener implements View.OnClickListener {

    private final LogoutSettingView owner;

    LogoutClickListener(LogoutSettingView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        DialogBuilder dialog = new DialogBuilder();
        ConfirmDialog dlg = dialog.setMessage("确定要退出登录吗？")
                .setCancelButton("取消", new LogoutCancelListener(this, dialog))
                .setConfirmButton("退出", new LogoutConfirmListener(this, dialog)).setCancelable(false)
                .create(owner.getContext());

        // A touch outside the dialog dismisses it, the same as cancel; on an Android Dialog this
        // call also turns cancelable back on.
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }
}
