/*
 * Receives the server's answer to the code-only WeChat login. Parsed user data is saved as the
 * session. An unparseable reply and a request error both fall back to asking WxAccessTokenGetter
 * for a token with the same code stored on the activity, and WxTokenCallback handles the answer.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.ResultInfo;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.thirdpartylogin.wxapi.request.WxAccessTokenGetter;

/**
 * 第三方登录到服务器的回调
 *
 * @see WXLoginProcessActivity#onCreate(android.os.Bundle)
 */
final class WxServerLoginCallback extends ResultCallbackAdapter {
  final WXLoginProcessActivity activity;

  WxServerLoginCallback(WXLoginProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {
    UserInfo2 data = UserInfo2.parse((ResultInfo) result);
    if (data != null) {
      UserSessions.getInstance().saveUser(data.getUserId(), data.getNickName(), data.getUserPic());
    } else {
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WXLoginProcessActivity", "loginLocal()");
      }
      // activity.code is non-null here, because onCreate sends the login request only when it
      // found a code.
      new WxAccessTokenGetter(new WxTokenCallback(activity)).requestAccessToken(activity.code);
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onError() errorCode = " + errorCode);
    }

    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "loginLocal()");
    }
    new WxAccessTokenGetter(new WxTokenCallback(activity)).requestAccessToken(activity.code);
  }
}
