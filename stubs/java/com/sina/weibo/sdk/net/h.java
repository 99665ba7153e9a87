/*
 * Stand-in for the Weibo SDK's request listener (under the shortened name the app uses), not the real SDK: a(String) with the reply, a(exception) on error.
 */
package com.sina.weibo.sdk.net;

public interface h {
    void a(String response);

    void a(com.sina.weibo.sdk.c.c exception);
}
