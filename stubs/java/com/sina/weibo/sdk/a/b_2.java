/*
 * Stand-in for the Weibo SDK's access token (under the shortened name the app uses), not the real SDK: read from the auth result bundle (uid, access_token, expires_in); a() is whether it is valid, b() the uid, c() the token.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

public class b_2 {
    private final String mUid;
    private final String mToken;
    private final long mExpiresTime;

    private b_2(String uid, String token, long expiresTime) {
        mUid = uid;
        mToken = token;
        mExpiresTime = expiresTime;
    }

    public static b_2 a(Bundle values) {
        if (values == null) {
            return null;
        }
        long expiresIn = Long.parseLong(values.getString("expires_in", "0"));
        return new b_2(values.getString("uid"), values.getString("access_token"),
                System.currentTimeMillis() + expiresIn * 1000);
    }

    public boolean a() {
        return !TextUtils.isEmpty(mToken) && !TextUtils.isEmpty(mUid) && mExpiresTime > System.currentTimeMillis();
    }

    public String b() {
        return mUid;
    }

    public String c() {
        return mToken;
    }
}
