/*
 * Runs the delayed Weibo authorization step: it gets a fresh SSO handler from the manager, which
 * keeps it for onActivityResult, and passes it the activity's authListener.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

/**
 * @see com.iflytek.news.thirdpartylogin.weiboapi.LoginDialogShowListener#onShow(android.content.DialogInterface)
 */
final class SsoAuthRunnable implements Runnable {
  final LoginDialogShowListener listener;

  SsoAuthRunnable(LoginDialogShowListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    listener.activity.manager.createSsoHandler(listener.activity).a(listener.activity.authListener);
  }
}
