/*
 * Runs after the login dialog's delay: builds a WeChat SendAuth request with scope snsapi_userinfo
 * and sends it through the shared WxLoginManager API object.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * @see WxLoginShowListener#onShow(android.content.DialogInterface)
 */
final class WxAuthRequestRunnable implements Runnable {
  final WxLoginShowListener listener;

  WxAuthRequestRunnable(WxLoginShowListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    WxLoginManagerHolder.instance.getApi().sendReq(req);
  }
}
