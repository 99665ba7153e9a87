/*
 * Callback for a click on user info, passing the clicked view and the user.
 */
package com.iflytek.news.ui.comment;

import android.view.View;

import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 用户信息控件事件回调接口
 */
public interface UserInfoClickCallback2 {
    void onUserInfoClick(View view, UserInfo2 replyInfo);
}
