/*
 * Stand-in for the Weibo SDK's multi message (under the shortened name the app uses), not the real SDK; a is its text, c its image.
 */
package com.sina.weibo.sdk.api;

public class i {
    public TextObject a;
    public ImageObject c;
}
