/*
 * Stand-in for the Weibo SDK's image object (under the shortened name the app uses), not the real SDK; h is the image file path.
 */
package com.sina.weibo.sdk.api;

public class ImageObject {
    public String h;
}
