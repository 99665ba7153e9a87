/*
 * Stand-in for the Weibo SDK's share API factory (under the shortened name the app uses), not the real SDK. The API it makes plays the Weibo app without network: a share is accepted once registered and its response comes back, as from Weibo, in an intent with action com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY to the app; a(intent, handler) hands that response (errCode extra "_weibo_resp_errcode", 0 = ok) to the handler.
 */
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

public final class p {
    static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";

    private p() {
    }

    public static g a(Context context, String appKey) {
        return new Api(appKey);
    }

    private static final class Api implements g {
        private final String mAppKey;
        private boolean mRegistered;

        Api(String appKey) {
            mAppKey = appKey;
        }

        @Override
        public boolean a() {
            return true;
        }

        @Override
        public boolean b() {
            return true;
        }

        @Override
        public int c() {
            return 10351;
        }

        @Override
        public boolean d() {
            mRegistered = true;
            return true;
        }

        @Override
        public boolean a(Activity activity, j request) {
            return request.b != null && request.b.a != null && send(activity, request.a);
        }

        @Override
        public boolean a(Activity activity, h request) {
            return request.b != null && request.b.a != null && send(activity, request.a);
        }

        private boolean send(Activity activity, String transaction) {
            if (!mRegistered) {
                return false;
            }
            Intent intent = new Intent(ACTION_RESPONSE).setPackage(activity.getPackageName());
            intent.putExtra("_weibo_resp_errcode", 0);
            intent.putExtra("_weibo_transaction", transaction);
            intent.putExtra("_weibo_appKey", mAppKey);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean a(Intent intent, f handler) {
            if (intent == null || handler == null || !intent.hasExtra("_weibo_resp_errcode")) {
                return false;
            }
            c response = new c();
            response.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
            response.errMsg = intent.getStringExtra("_weibo_resp_errstr");
            response.transaction = intent.getStringExtra("_weibo_transaction");
            handler.a(response);
            return true;
        }
    }
}
