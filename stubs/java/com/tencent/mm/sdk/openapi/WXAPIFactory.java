/*
 * Stand-in for the WeChat SDK's API factory, not the real SDK. The API it makes plays the WeChat
 * app without network: sendReq answers the request as WeChat would, by starting the app's
 * <package>.wxapi.WXEntryActivity with the response, which handleIntent hands to the app's
 * handler. A SendAuth request is granted with an auth code made from the request; a share
 * succeeds. An intent whose "_wxapi_baseresp_errcode" is not 0 (e.g. one a test starts) hands
 * on that refusal instead.
 */
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.UUID;

public final class WXAPIFactory {
    private static final int SUPPORTED_API = 0x21020001;

    private WXAPIFactory() {
    }

    /**
     * checkSignature is ignored here; the real SDK uses it to check the WeChat app's signing
     * before talking to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new Api(context.getApplicationContext() != null ? context.getApplicationContext() : context, appId);
    }

    private static final class Api implements IWXAPI {
        private final Context mContext;
        private String mAppId;
        private boolean mRegistered;

        Api(Context context, String appId) {
            mContext = context;
            mAppId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            mAppId = appId;
            mRegistered = true;
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true in this stub, while the real SDK checks that the WeChat app is
            // installed, so branches for a missing app never run against it.
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return getWXAppSupportAPI() >= SUPPORTED_API;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A fixed level in this stub, so isWXAppSupportAPI is always true; the real SDK reads
            // the level from the installed WeChat app.
            return SUPPORTED_API;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!mRegistered || req == null) {
                return false;
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(mContext.getPackageName(), mContext.getPackageName() + ".wxapi.WXEntryActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_wxapi_command_type", req.getType());
            intent.putExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
            intent.putExtra("_wxapi_baseresp_transaction", req.transaction);
            if (req instanceof SendAuth.Req) {
                SendAuth.Req auth = (SendAuth.Req) req;
                String seed = mAppId + "/" + auth.scope + "/" + auth.state + "/" + System.nanoTime();
                intent.putExtra("_wxapi_sendauth_resp_token", UUID.nameUUIDFromBytes(seed.getBytes()).toString().replace("-", ""));
                intent.putExtra("_wxapi_sendauth_resp_state", auth.state);
            } else if (!(req instanceof SendMessageToWX.Req) || ((SendMessageToWX.Req) req).message == null) {
                return false;
            }
            mContext.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra("_wxapi_command_type", 0) == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
                auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                resp = auth;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
            resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
            resp.transaction = intent.getStringExtra("_wxapi_baseresp_transaction");
            if (resp.errCode != BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                ((SendAuth.Resp) resp).code = null;
            }
            handler.onResp(resp);
            return true;
        }
    }
}
