/*
 * Serves as the entry point WeChat calls back into: each incoming intent is handed to the WeChat
 * API from the shared login manager, with this activity as the handler, and the activity then
 * finishes. For an authorization response, it posts a WxAuthResultEvent whatever the outcome. On
 * success, it forwards the returned authorization code to WXLoginProcessActivity.
 */
package com.iflytek.news.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.thirdpartylogin.wxapi.WXLoginProcessActivity;
import com.iflytek.news.thirdpartylogin.wxapi.WxLoginManager;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Singleton manager whose API object parses WeChat intents and calls back onReq or onResp.
     */
    private WxLoginManager wxLoginManager = WxLoginManager.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        wxLoginManager.getApi().handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest callback.
        setIntent(intent);
        wxLoginManager.getApi().handleIntent(intent, this);

        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("WXEntryActivity", "baseReq = " + baseReq);
        }
    }

    @Override
    public void onResp(BaseResp base) {
        if (base instanceof SendAuth.Resp) {
            // Posted before errCode is checked, so listeners hear of cancelled and denied attempts
            // too.
            EventBuses.getBus(BusChannel.DEFAULT).post(
                    new WxAuthResultEvent());
            SendAuth.Resp resp = (SendAuth.Resp) base;
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    finish();
                    String code = resp.code;
                    Intent intent = new Intent(this, WXLoginProcessActivity.class);
                    intent.putExtra("EXTRA_WX_LOGIN_CODE", code);
                    AndroidUtil.startActivitySafely(this, intent);
                    break;
                // Any non-OK code is only logged, and no login screen is started.
                default:
                    if (NewsLog.isEnabled()) {
                        NewsLog.debug("WXEntryActivity", "user canceled or denied");
                    }
            }
        }
    }
}
