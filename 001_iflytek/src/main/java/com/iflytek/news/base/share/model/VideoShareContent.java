/*
 * Video share content whose toString appends the video URL after the base fields.
 */
package com.iflytek.news.base.share.model;

public final class VideoShareContent extends ShareContent {
    private String videoUrl;
    
    @Override
    public final String toString() {
        return super.toString() + ", video url = " + videoUrl;
    }
}
