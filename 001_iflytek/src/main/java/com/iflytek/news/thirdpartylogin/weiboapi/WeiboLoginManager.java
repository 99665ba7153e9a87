/*
 * Holds the Weibo SDK objects that every login attempt shares: auth info built from the app
 * context, app key and redirect URL, an API object, and the most recently created SSO handler.
 * startLogin opens WeiboLoginActivity; SsoAuthRunnable and onActivityResult use the create and get
 * methods.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.AndroidUtil;
import com.sina.weibo.sdk.api.a.p;

/**
 * 微博登陆管理
 */
public final class WeiboLoginManager {

  /**
   * Field initializers run before this body, so weiboApi is already set when d() is called.
   */
  WeiboLoginManager(){
    this.weiboApi.d();

  }

  private com.sina.weibo.sdk.a.a_2 authInfo = new com.sina.weibo.sdk.a.a_2(NewsApp.getAppContext(),
      "YOUR_WEIBO_APP_KEY", "http://www.redirect.example", null);

  private com.sina.weibo.sdk.a.a.a_2 ssoHandler;

  private com.sina.weibo.sdk.api.a.g weiboApi = p
      .a(NewsApp.getAppContext(), "YOUR_WEIBO_APP_KEY");

  public com.sina.weibo.sdk.a.a.a_2 createSsoHandler(Activity activity){

     ssoHandler = new com.sina.weibo.sdk.a.a.a_2(activity, authInfo);
    return ssoHandler;
  }

  public com.sina.weibo.sdk.a.a.a_2 getSsoHandler(){
    return ssoHandler;
  }

  public static  WeiboLoginManager getInstance(){
    return WeiboLoginManagerHolder.instance;
  }

  public static void startLogin(Activity activity) {
    AndroidUtil.startActivitySafely(activity,
        new Intent(activity, WeiboLoginActivity.class));
  }


  public com.sina.weibo.sdk.api.a.g getWeiboApi() {
    return weiboApi;
  }

}
