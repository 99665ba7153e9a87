/*
 * Receives the server's answer to the first Weibo login attempt, which was sent with the uid and
 * token string. Parsed user data is saved as the session. An unparseable reply and a request error
 * both go to the same second route: it builds a b.a.b_2 from the activity, the app key and the
 * stored token, then calls its a method with the uid and a new WeiboUserInfoListener.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.ResultInfo;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 第三方登录到服务器的回调
 *
 * @see com.iflytek.news.thirdpartylogin.weiboapi.WeiboAuthListener#doLogin(com.sina.weibo.sdk.a.b_2,
 *      long)
 */
final class ServerLoginCallback extends ResultCallbackAdapter {
  final WeiboLoginActivity activity;
  /**
   * Kept so that the fallback can be built from the same token after the first request does not
   * yield a user.
   */
  final com.sina.weibo.sdk.a.b_2 token;
  final long uid;

  ServerLoginCallback(WeiboLoginActivity activity, com.sina.weibo.sdk.a.b_2 accessToken,
      long uid) {
    this.activity = activity;
    this.token = accessToken;
    this.uid = uid;
  }

  @Override
  public final void onSuccess(Object result) {
    UserInfo2 data = UserInfo2.parse((ResultInfo) result);
    if (data != null) {
      UserSessions.getInstance().saveUser(data.getUserId(), data.getNickName(), data.getUserPic());
    } else {
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WeiboLoginActivity", "loginLocal()");
      }
      new b.a.b_2(activity, "YOUR_WEIBO_APP_KEY", token).a(uid,
          new WeiboUserInfoListener(activity, uid));
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "onError() errorCode = " + errorCode);
    }
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "loginLocal()");
    }
    new b.a.b_2(activity, "YOUR_WEIBO_APP_KEY", token).a(uid,
        new WeiboUserInfoListener(activity, uid));
  }
}
