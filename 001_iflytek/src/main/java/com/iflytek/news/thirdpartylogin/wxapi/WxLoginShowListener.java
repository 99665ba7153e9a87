/*
 * Starts WeChat authorization only after the loading dialog is on screen, posting
 * WxAuthRequestRunnable to MainHandler's handler with a 500 ms delay.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import android.content.DialogInterface;

import com.iflytek.news.base.util.MainHandler;

/**
 * @see WXLoginActivity#onCreate(android.os.Bundle)
 */
final class WxLoginShowListener implements DialogInterface.OnShowListener {
  final WXLoginActivity activity;

  WxLoginShowListener(WXLoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onShow(DialogInterface dialog) {
    MainHandler.getHandler().postDelayed(new WxAuthRequestRunnable(this), 500L);
  }
}
