/*
 * Owns the app's single WeChat IWXAPI, created from the app context and app id, and opens
 * WXLoginActivity through startLogin.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.AndroidUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信登陆管理
 */
public final class WxLoginManager {

  /**
   * The api field initializer runs before this body, so registerApp is called on an existing
   * object.
   */
  WxLoginManager() {
    api.registerApp("YOUR_WECHAT_APP_ID");
  }

  private IWXAPI api = WXAPIFactory.createWXAPI(NewsApp.getAppContext(),
      "YOUR_WECHAT_APP_ID", true);


  public static WxLoginManager getInstance() {
    return WxLoginManagerHolder.instance;
  }


  public static void startLogin(Activity activity) {
    AndroidUtil.startActivitySafely(activity,
        new Intent(activity, WXLoginActivity.class));
  }


    public IWXAPI getApi() {
        return api;
    }
}
