/*
 * Stand-in for the Weibo SDK's text object (under the shortened name the app uses), not the real SDK; g is the text.
 */
package com.sina.weibo.sdk.api;

public class TextObject {
    public String g;
}
