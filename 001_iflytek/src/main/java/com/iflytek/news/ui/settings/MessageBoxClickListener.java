/*
 * When the "my messages" row is tapped, clears both stored red-dot flags, hides the row's red dot
 * immediately, and opens MessageBoxActivity.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

final class MessageBoxClickListener implements View.OnClickListener {

    private final MessageBoxEntryView owner;

    MessageBoxClickListener(MessageBoxEntryView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // 清除首页与设置页的消息红点标志
        RedDotPreferences.setHomeRedDotVisible(false);
        // Clearing the settings-page flag keeps MessageBoxEntryView.init from showing the dot
        // again when the row is rebuilt.
        RedDotPreferences.setSettingRedDotVisible(false);
        //隐藏红点
        owner.redDotView.setVisibility(View.INVISIBLE);
        //跳转到消息箱activity
        Context context = owner.getContext();
        AndroidUtil.launchActivity(context, MessageBoxActivity.class, null);
    }
}
