/*
 * Stand-in for the Weibo SDK's single message (under the shortened name the app uses), not the real SDK; a is its text.
 */
package com.sina.weibo.sdk.api;

public class h {
    public TextObject a;
}
