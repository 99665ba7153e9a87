/*
 * Plain-text share content whose toString adds its text field after the base fields.
 */
package com.iflytek.news.base.share.model;

public final class TextShareContent extends ShareContent {
    private String text;
    
    @Override
    public final String toString() {
        return super.toString() + ", text = " + text;
    }
}
