/*
 * Opens the user page for a message's author when their nickname is tapped. It passes the
 * message's user object as EXTRA_USER_INFO, the same as the avatar listener.
 */
package com.iflytek.news.ui.settings;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.notice.message.MessageDetail;

final class UserNameClickListener implements View.OnClickListener {

    private final MessageBoxAdapterHelper owner;

    private final MessageDetail notice;

    UserNameClickListener(MessageBoxAdapterHelper owner, MessageDetail notice) {
        this.owner = owner;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        // The page is started from the owner's MessageBoxActivity through startActivitySafely.
        Intent intent = new Intent(owner.activity, UserPageActivity.class);
        intent.putExtra("EXTRA_USER_INFO", notice.getUser());
        AndroidUtil.startActivitySafely(owner.activity, intent);
    }
}
