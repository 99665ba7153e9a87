/*
 * Abstract base for shared content, holding a title, description and thumbnail URL with accessors,
 * plus an extra object that appears only in toString.
 */
package com.iflytek.news.base.share.model;

public abstract class ShareContent {
    private String title;
    private String description;
    private String thumbnailUrl;
    private Object extra;
    
    public final String getTitle() {
        return title;
    }
    
    public final void setTitle(String string) {
        title = string;
    }
    
    public final String getDescription() {
        return description;
    }
    
    public final void setDescription(String string) {
        description = string;
    }
    
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }
    
    public final void setThumbnailUrl(String string) {
        thumbnailUrl = string;
    }

    @Override
    public String toString() {
        return "title = " + title + ", description = " + description + ", thumbnail url = "
            + thumbnailUrl + ", extra = " + extra;
    }
}
