/*
 * Takes the JSON token reply on the WeChat fallback path, reads access_token and openid, and asks
 * WxUserInfoGetter for the user's info with them; WxUserInfoCallback handles the answer. A missing
 * key or a request error shows a failure toast and closes the page.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import org.json.JSONObject;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.request.http.ResultCallbackAdapter;
import com.iflytek.news.thirdpartylogin.wxapi.request.WxUserInfoGetter;

/**
 * @see WxServerLoginCallback#onError(int)
 */
final class WxTokenCallback extends ResultCallbackAdapter {
  final WXLoginProcessActivity activity;

  WxTokenCallback(WXLoginProcessActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSuccess(Object result) {
    JSONObject result2 = (JSONObject) result;
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onResult()");
    }

    // getString throws JSONException when a key is absent; the catch turns that into the failure
    // path.
    try {
      String access_token = result2.getString("access_token");
      String openid = result2.getString("openid");
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WXLoginProcessActivity", "openid = " + openid);
      }

      // This callback is passed as the parent so that WxUserInfoCallback can reach the activity.
      new WxUserInfoGetter(new WxUserInfoCallback(this)).requestUserInfo(access_token, openid);
    } catch (Exception e) {
      if (NewsLog.isEnabled()) {
        NewsLog.error("WXLoginProcessActivity", "", e);
      }
      ToastUtil.showToast(activity, "登录失败", false);
      activity.finish();
    }
  }

  @Override
  public final void onError(int errorCode) {
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginProcessActivity", "onError() errorCode = " + errorCode);
    }

    ToastUtil.showToast(activity, "登录失败", false);
    activity.finish();
  }
}
