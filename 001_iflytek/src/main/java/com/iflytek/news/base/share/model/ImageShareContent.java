/*
 * Share content for an image, adding an image path to the base fields and to the toString output.
 */
package com.iflytek.news.base.share.model;

/**
 * 利用ImageShareContent，分享图片。
 */
public final class ImageShareContent extends ShareContent {
    private String imagePath;

    @Override
    public final String toString() {
        return super.toString() + ", image path = " + imagePath;
    }
}
