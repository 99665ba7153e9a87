/*
 * Hooks the Weibo login page's loading dialog so that, once the dialog is on screen,
 * SsoAuthRunnable is posted to MainHandler's handler with a 500 ms delay; the runnable reads this
 * listener's activity field.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import android.content.DialogInterface;

import com.iflytek.news.base.util.MainHandler;

/**
 * @see com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginActivity#onCreate(android.os.Bundle)
 */
final class LoginDialogShowListener implements DialogInterface.OnShowListener {
  final WeiboLoginActivity activity;

  LoginDialogShowListener(WeiboLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    //延时进行SSO认证
    MainHandler.getHandler().postDelayed(new SsoAuthRunnable(this), 500L);
  }
}
