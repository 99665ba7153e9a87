/*
 * Opens the user page for a user clicked in reply text, or shows a toast when the user is null.
 */
package com.iflytek.news.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.settings.UserPageActivity;

/**
 * 用户信息视图事件响应执行器
 */
final class UserInfoClickCallback implements UserInfoClickCallback2 {
    final CommentReplyViewHolder owner;

    UserInfoClickCallback(CommentReplyViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onUserInfoClick(View view, UserInfo2 userInfo) {
        Context context = view.getContext();
        if (userInfo == null) {
            ToastUtil.show(context, "未获取到用户信息");
        } else {
            Intent intent = new Intent(context, UserPageActivity.class);
            // The user object travels in the intent under the EXTRA_USER_INFO key, so UserInfo2
            // must be storable as an intent extra.
            intent.putExtra("EXTRA_USER_INFO", userInfo);
            AndroidUtil.startActivitySafely(context, intent);
        }
    }
}
