/*
 * Stand-in for the Weibo SDK's response handler (under the shortened name the app uses), not the real SDK; a(response) receives a share response.
 */
package com.sina.weibo.sdk.api.a;

public interface f {
    void a(c response);
}
