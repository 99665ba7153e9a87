/*
 * Stand-in for the QQ SDK's Tencent entry point, not the real SDK: no QQ app and no network.
 * shareToQQ answers the listener on the main looper as QQ would: a share with a target url
 * completes ({"ret":0}), one without is an error. login grants the authorization at once with an
 * openid and token made from the app id and the device, and a nickname and picture made from the
 * openid (what the app would otherwise ask QQ's user API for).
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private final String mAppId;

    private Tencent(String appId) {
        mAppId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(params.getString("targetUrl"))) {
                    listener.onError(new UiError(-6, "targetUrl is empty", null));
                    return;
                }
                try {
                    listener.onComplete(new JSONObject().put("ret", 0));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }

    public int login(final Activity activity, String scope, final IUiListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        final String openId = UUID.nameUUIDFromBytes((mAppId + "/" + device).getBytes()).toString().replace("-", "").toUpperCase();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    listener.onComplete(new JSONObject().put("ret", 0).put("openid", openId)
                            .put("access_token", Integer.toHexString((openId + mAppId).hashCode()))
                            .put("nickname", "QQ" + openId.substring(0, 6))
                            .put("figureurl_qq_2", "http://qzapp.qlogo.example/" + openId + "/100"));
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
        return 0;
    }
}
