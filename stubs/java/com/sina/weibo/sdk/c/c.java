/*
 * Stand-in for the Weibo SDK's exception (under the shortened name the app uses), not the real SDK.
 */
package com.sina.weibo.sdk.c;

public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
