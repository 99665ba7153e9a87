/*
 * Opens WeChat authorization. onCreate shows a non-cancelable loading dialog whose show listener
 * sends the auth request after a delay. The page closes when it stops being visible or when a
 * WxAuthResultEvent arrives, and finish dismisses the dialog if it is still showing.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import android.os.Bundle;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;
import com.iflytek.news.wxapi.WxAuthResultEvent;

/**
 * 微信登录页
 *
 */
public class WXLoginActivity extends BaseActivity {

  private LoadingDialog loadingDialog;

    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }


    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getPageTitle().setVisibility(View.GONE);
    if (NewsLog.isEnabled()) {
      NewsLog.debug("WXLoginActivity", "showLoadingDialog()");
    }
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
      loadingDialog.setHintText("正在打开微信");
      // Not cancelable, so the back key cannot close it.
      loadingDialog.setCancelable(false);
    }
    loadingDialog.setOnShowListener(new WxLoginShowListener(this));
    loadingDialog.show();
  }

  @Override
  protected void onStop() {
    // Any onStop, such as another app's screen covering this one, ends the page.
    super.onStop();
    //页面不可见时即关闭
    finish();
  }

  @Override
  public void finish() {
    if (loadingDialog != null) {
      if (loadingDialog.isShowing()) {
        if (NewsLog.isEnabled()) {
          NewsLog.debug("WXLoginActivity", "hideLoadingDialog()");
        }
        loadingDialog.dismiss();
        // Cleared so that a second finish call, for example onStop followed by the event, skips
        // the dismiss.
        loadingDialog = null;
      }
    }
    super.finish();
  }

  @Override
  public void onEventMainThread(EventBaseParam event) {
    if (event instanceof WxAuthResultEvent) {
      if (NewsLog.isEnabled()) {
        NewsLog.debug("WXLoginActivity", "receive close event");
      }
      finish();
    }
  }
}
