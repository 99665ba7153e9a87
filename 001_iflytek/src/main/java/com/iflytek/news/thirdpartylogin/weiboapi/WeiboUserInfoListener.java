/*
 * Handles the reply from the Weibo fallback route. The response string is parsed into a b.a.a.a_2.
 * If that yields an object, its fields c and A serve as nickname and picture URL, and a
 * registration is sent under the login id "wb" plus the uid (uid 123 gives "wb123"), answered by
 * LoginResultCallback. A null parse or an SDK exception shows a failure toast and closes the page.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.thirdpartylogin.LoginRequest;

/**
 * @see com.iflytek.news.thirdpartylogin.weiboapi.ServerLoginCallback#onError(int)
 */
final class WeiboUserInfoListener implements com.sina.weibo.sdk.net.h {
  final WeiboLoginActivity activity;
  final long uid;

  WeiboUserInfoListener(WeiboLoginActivity activity, long uid) {
    this.activity = activity;
    this.uid = uid;
  }

  @Override
  public final void a(String response) {
    b.a.a.a_2 user = b.a.a.a_2.a(response);
    if (user != null) {
      String nickname = user.c;
      String userPicUrl = user.A;
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WeiboLoginActivity", "nickname = " + nickname + ", userPicUrl = '" + userPicUrl
            + "'");
      }

      // 注册登录
      new LoginRequest(new LoginResultCallback(this)).login("wb" + uid, null, nickname, userPicUrl,
          "5");
    } else {
      ToastUtil.showToast(activity, "登录失败", false);
      activity.finish();
    }
  }

  @Override
  public final void a(com.sina.weibo.sdk.c.c e) {
    if (NewsLog.isEnabled()) {
      NewsLog.error("WeiboLoginActivity", "local login fail", e);
    }
    ToastUtil.showToast(activity, "登录失败", false);
    activity.finish();
  }
}
