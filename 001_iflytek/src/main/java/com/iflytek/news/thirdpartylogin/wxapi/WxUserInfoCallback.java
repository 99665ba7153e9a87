/*
 * Takes the WeChat user-info JSON, reads nickname, headimgurl and unionid, and rewrites the last
 * character of the picture URL. It then sends a registration under the login id "wx" plus the
 * unionid, answered by WxLoginResultCallback. Missing keys or a request error show a failure toast
 * and close the page.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import org.json.JSONObject;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.thirdpartylogin.LoginRequest;

/**
 * @see com.iflytek.news.thirdpartylogin.wxapi.WxTokenCallback#onSuccess(Object)
 */
final class WxUserInfoCallback extends ResultCallbackAdapter {
  final WxTokenCallback parent;

  WxUserInfoCallback(WxTokenCallback parent) {
    this.parent = parent;
  }

  @Override
  public final void onSuccess(Object result) {
    JSONObject result2 = (JSONObject) result;
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onResult() result = " + result2);
    }

    try {
      String nickname = result2.getString("nickname");
      String userPicUrl = result2.getString("headimgurl");
        //将头像地址的最后一个字符替换为"132"
        try {
            // For example "abc/0" becomes "abc/132". An empty URL makes substring throw; the inner
            // catch logs it and the URL stays unchanged.
            userPicUrl = userPicUrl.substring(0, userPicUrl.length() - 1) + "132";
        } catch (Exception ce) {
            if (NewsLog.isEnabled()) {
                NewsLog.error("WXLoginProcessActivity", "", ce);
            }
        }
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WXLoginProcessActivity", "nickname = " + nickname + ", userPicUrl = " + userPicUrl);
      }

      // Despite its name, this variable holds unionid; for example "u1" gives the login id "wxu1".
      String openId= result2.getString("unionid");

      // 注册登录  "wx"+unionid
      LoginRequest request = new LoginRequest(new WxLoginResultCallback(this));
      // Same null token and "5" last argument as the Weibo fallback registration.
      request.login("wx"+openId, null, nickname, userPicUrl,
          "5");
    } catch (Exception e) {
      ToastUtil.showToast(parent.activity, "登录失败", false);
      parent.activity.finish();
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onError() errorCode = " + errorCode);
    }

    ToastUtil.showToast(parent.activity, "登录失败", false);
    parent.activity.finish();
  }
}
