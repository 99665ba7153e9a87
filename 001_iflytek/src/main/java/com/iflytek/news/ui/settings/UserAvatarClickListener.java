/*
 * Opens the user page for a message's author when their avatar is tapped. It passes the message's
 * user object as EXTRA_USER_INFO and starts the page through startActivitySafely from the message
 * box activity.
 */
package com.iflytek.news.ui.settings;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.notice.message.MessageDetail;

final class UserAvatarClickListener implements View.OnClickListener {

    private final MessageBoxAdapterHelper owner;

    private final MessageDetail notice;

    UserAvatarClickListener(MessageBoxAdapterHelper owner, MessageDetail notice) {
        this.owner = owner;
        this.notice = notice;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, UserPageActivity.class);
        // This compiles only because the user type fits one of putExtra's Serializable or
        // Parcelable overloads.
        intent.putExtra("EXTRA_USER_INFO", notice.getUser());
        AndroidUtil.startActivitySafely(owner.activity, intent);
    }
}
