/*
 * Handles the server reply to the Weibo fallback registration that WeiboUserInfoListener sends. A
 * reply that UserInfo2.parse turns into user data is saved as the session. An unparseable reply or
 * any request error shows a login-failed toast and closes the activity, reached through the parent
 * listener.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.ResultInfo;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * @see com.iflytek.news.thirdpartylogin.weiboapi.WeiboUserInfoListener#a(String)
 */
final class LoginResultCallback extends ResultCallbackAdapter {
    final WeiboUserInfoListener parent;

    LoginResultCallback(WeiboUserInfoListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(Object result) {
        ResultInfo result2 = (ResultInfo) result;
        if (NewsLog.isEnabled()) {
            NewsLog.debug("WeiboLoginActivity", "onResult() result = " + result2);
        }

        // On success this callback leaves the page open; WeiboLoginActivity closes itself when a
        // UserStateChangeEvent reaches its onEventMainThread.
        UserInfo2 data = UserInfo2.parse(result2);
        if (data != null) {
            UserSessions.getInstance().saveUser(data.getUserId(),
                    data.getNickName(), data.getUserPic());
        } else {
            ToastUtil.showToast(parent.activity, "登录失败", false);
            parent.activity.finish();
        }
    }

    @Override
    public final void onError(int errorCode) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("WeiboLoginActivity", "onError() errorCode = " + errorCode);
        }

        // Errors go straight to the failure path, with no retry.
        ToastUtil.showToast(parent.activity, "登录失败", false);
        parent.activity.finish();
    }
}
