/*
 * Handles the server reply to the WeChat fallback registration sent by WxUserInfoCallback. Parsed
 * user data is saved as the session, and the page stays open for its own event handler. An
 * unparseable reply or an error shows a failure toast and finishes the page.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.ResultInfo;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * @see com.iflytek.news.thirdpartylogin.wxapi.WxUserInfoCallback#onSuccess(Object)
 */
final class WxLoginResultCallback extends ResultCallbackAdapter {
  final WxUserInfoCallback parent;

  WxLoginResultCallback(WxUserInfoCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onSuccess(Object result) {
    UserInfo2 data = UserInfo2.parse((ResultInfo) result);
    if (data != null) {
      UserSessions.getInstance().saveUser(data.getUserId(), data.getNickName(), data.getUserPic());
    } else {
      // parent.parent.activity walks from WxUserInfoCallback to its WxTokenCallback and then to
      // WXLoginProcessActivity.
      ToastUtil.showToast(parent.parent.activity, "登录失败", false);
      parent.parent.activity.finish();
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onError() errorCode = " + errorCode);
    }
    ToastUtil.showToast(parent.parent.activity, "登录失败", false);
    parent.parent.activity.finish();
  }
}
