/*
 * Receives the outcome of the Weibo SSO authorization. The Bundle callback builds a token from the
 * values. When the token exists and its a() check passes, the uid parsed as a number from b() goes
 * with the token to doLogin, which sends a LoginRequest answered by ServerLoginCallback; otherwise
 * the page shows a failure toast and closes. The exception callback also toasts and closes, while
 * the no-argument callback closes the page without a toast.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.thirdpartylogin.LoginRequest;

/**
 * 授权监听器
 */
final class WeiboAuthListener extends Object implements com.sina.weibo.sdk.a.c {

  final WeiboLoginActivity activity;

  WeiboAuthListener(WeiboLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(Bundle values) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "onComplete");
    }
    com.sina.weibo.sdk.a.b_2 accessToken = com.sina.weibo.sdk.a.b_2
        .a(values);
    if (accessToken != null && accessToken.a()) {
      long uid = Long.parseLong(accessToken.b());
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WeiboLoginActivity", "uid = " + uid);
      }
      // The loading dialog stays up with the new text; it is dismissed only when the activity
      // finishes.
      activity.loadingDialog.setHintText("正在获取用户信息");
      doLogin(accessToken, uid);
    } else { // 登录失败
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WeiboLoginActivity", "login fail");
      }
      ToastUtil.showToast(activity, "登录失败", false);
      activity.finish();
    }

  }

  @Override
  public final void a(com.sina.weibo.sdk.c.c e) {
    if (NewsLog.isEnabled()) {
      NewsLog.error("WeiboLoginActivity", "onWeiboException", e);
    }
    ToastUtil.showToast(activity, "登录失败", false);
    activity.finish();
  }

  @Override
  public final void a() {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "onCancel");
    }
    activity.finish();
  }

  private void doLogin(com.sina.weibo.sdk.a.b_2 accessToken, long uid) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "doLogin()");
    }
    LoginRequest request = new LoginRequest(new ServerLoginCallback(activity, accessToken, uid));
    // The uid goes as decimal text, so 123 becomes "123".
    request.login(String.valueOf(uid), accessToken.c(), null, null,
        "7");
  }
}
