/*
 * Stand-in for the Weibo SDK's share API (under the shortened name the app uses), not the real SDK: a() Weibo installed, b() API supported, c() the supported API level, d() register, a(activity, request) share, a(intent, handler) hand a response on.
 */
package com.sina.weibo.sdk.api.a;

import android.app.Activity;
import android.content.Intent;

public interface g {
    boolean a();

    boolean b();

    int c();

    boolean d();

    boolean a(Activity activity, j request);

    boolean a(Activity activity, h request);

    boolean a(Intent intent, f handler);
}
