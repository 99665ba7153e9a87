/*
 * Hosts the Weibo login. onCreate shows a non-cancelable loading dialog whose show listener starts
 * authorization after a delay; the callback chain then either saves a user session or finishes
 * this page on failure. Success shows up here as a UserStateChangeEvent, which shows a success
 * toast and closes the page. Activity results are forwarded to the manager's current SSO handler,
 * and finish dismisses the dialog, if it is showing, before closing.
 */
package com.iflytek.news.thirdpartylogin.weiboapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;

/**
 * 微博登录页
 */
public class WeiboLoginActivity extends BaseActivity {
  LoadingDialog loadingDialog;

  WeiboLoginManager manager;


  /**
   * 微博授权回调
   * */
  com.sina.weibo.sdk.a.c authListener;

  /**
   * Both fields are set at construction so that SsoAuthRunnable and onActivityResult can read
   * them; the manager is the process-wide holder instance.
   */
  public WeiboLoginActivity() {
    manager = WeiboLoginManagerHolder.instance;
    authListener = new WeiboAuthListener(this);
  }

  @Override
  protected int[] getEventModules() {
    return new int[] {BusChannel.USER};
  }

  @Override
  protected boolean isSupportSlideFinish() {
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPageTitle().setVisibility(View.GONE);
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WeiboLoginActivity", "showLoadingDialog()");
    }
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setHintText("正在打开微博");
      // Not cancelable, so the back key cannot dismiss it; only finish removes it.
      loadingDialog.setCancelable(false);
    }
    loadingDialog.setOnShowListener(new LoginDialogShowListener(this));
    loadingDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    com.sina.weibo.sdk.a.a.a_2 ssoHandler=manager.getSsoHandler();
   // Null only if this manager has never created a handler.
   if(ssoHandler!=null){
     ssoHandler.a(requestCode, resultCode, data);
   }

  }

  @Override
  public void onEventMainThread(EventBaseParam param) {
    if (param instanceof UserStateChangeEvent) {
      ToastUtil.showToast(this, "登录成功", false);
      finish();
    }
  }

  @Override
  public void finish() {
    if (loadingDialog != null) {
      if (loadingDialog.isShowing()) {
        if (NewsLog.isEnabled()) {
          NewsLog.debug("WeiboLoginActivity", "hideLoadingDialog()");
        }
        // If dismiss throws, the reference stays set, but super.finish still runs.
        try {
          loadingDialog.dismiss();
          loadingDialog = null;
        } catch (Exception e) {
          if (NewsLog.isEnabled()) {
            NewsLog.debug("WeiboLoginActivity", "hideLoadingDialog() e = " + e);
          }
        }
      }
    }
    super.finish();
  }
}
