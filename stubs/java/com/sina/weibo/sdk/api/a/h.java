/*
 * Stand-in for the Weibo SDK's single-message share request (under the shortened name the app uses), not the real SDK; a is the transaction, b the message.
 */
package com.sina.weibo.sdk.api.a;

public class h {
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
