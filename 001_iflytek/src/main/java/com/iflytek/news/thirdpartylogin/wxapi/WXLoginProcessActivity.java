/*
 * Completes a WeChat login from the code passed in the EXTRA_WX_LOGIN_CODE extra. With a code, it
 * shows a non-cancelable loading dialog and sends the code to the server through
 * WxServerLoginCallback. That callback may fall back to fetching a WeChat token and user info
 * before registering. Success shows up here as a UserStateChangeEvent, which shows a success toast
 * and closes the page; failures along the chain call finish directly.
 */
package com.iflytek.news.thirdpartylogin.wxapi;

import android.os.Bundle;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.thirdpartylogin.LoginRequest;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;

/**
 * 微信授权后获取用户信息并登录的页面
 */
public class WXLoginProcessActivity extends BaseActivity {
    /**
     * Kept on the instance because WxServerLoginCallback reads it again to request an access token
     * on its fallback path.
     */
    String code;
    private LoadingDialog loadingDialog;

    @Override
    protected int[] getEventModules() {
        return new int[]{BusChannel.USER};
    }

    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPageTitle().setVisibility(View.GONE);
        code = getIntent().getStringExtra("EXTRA_WX_LOGIN_CODE");
        if (code == null) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("WXLoginProcessActivity", "code can't be null");
            }
            // No dialog exists yet, so finish skips the dismiss and just closes the page.
            finish(); //code can't be null
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("WXLoginProcessActivity", "showLoadingDialog()");
            }
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
                loadingDialog.setHintText("正在获取用户信息");
                loadingDialog.setCancelable(false);
            }
            loadingDialog.show();

            if (NewsLog.isEnabled()) {
                NewsLog.debug("WXLoginProcessActivity", "doLogin()");
            }
            LoginRequest request = new LoginRequest(new WxServerLoginCallback(this));
            // Only the code is sent here, with no user id, nickname or picture; the Weibo first
            // attempt passes "7" in the last slot, this one "6".
            request.login(null, code, null, null, "6");
        }
    }

    @Override
    public void finish() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("WXLoginProcessActivity", "hideLoadingDialog()");
                }
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        }
        super.finish();
    }

    @Override
    public void onEventMainThread(EventBaseParam param) {
        if (param instanceof UserStateChangeEvent) {
            ToastUtil.showToast(this, "登录成功", false);
            finish();
        }
    }


}
