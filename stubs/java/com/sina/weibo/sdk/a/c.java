/*
 * Stand-in for the Weibo SDK's auth listener (under the shortened name the app uses), not the real SDK: a(Bundle) on completion, a(exception) on error, a() on cancel.
 */
package com.sina.weibo.sdk.a;

import android.os.Bundle;

public interface c {
    void a(Bundle values);

    void a(com.sina.weibo.sdk.c.c exception);

    void a();
}
