/*
 * Stand-in for the Weibo SDK's SSO handler (under the shortened name the app uses), not the real SDK: no Weibo app here, so a(listener) grants the authorization at once (on the main looper) with a uid and token made from the app key and the device; a(requestCode, resultCode, data) has no pending result to hand on.
 */
package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public class a_2 {
    private final Activity mActivity;
    private final com.sina.weibo.sdk.a.a_2 mAuthInfo;

    public a_2(Activity activity, com.sina.weibo.sdk.a.a_2 authInfo) {
        mActivity = activity;
        mAuthInfo = authInfo;
    }

    public void a(final com.sina.weibo.sdk.a.c listener) {
        String device = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID id = UUID.nameUUIDFromBytes((mAuthInfo.getAppKey() + "/" + device).getBytes());
        final Bundle values = new Bundle();
        values.putString("uid", String.valueOf(id.getMostSignificantBits() & 0xFFFFFFFFFFL));
        values.putString("access_token", Long.toHexString(id.getLeastSignificantBits()) + Long.toHexString(System.nanoTime()));
        values.putString("expires_in", "86400");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(values);
            }
        });
    }

    public void a(int requestCode, int resultCode, Intent data) {
    }
}
