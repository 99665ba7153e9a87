/*
 * Holds one item to be read aloud: its id and type, a title and text for display, the text to
 * speak, a URL to play and an image URL. Identity rests on the id alone, so sets and maps treat
 * two items with the same id as one, even if their contents differ. Being Serializable, it can be
 * written whole with Java serialization.
 */
package com.iflytek.news.business.tts.model;

import java.io.Serializable;

/**
 * 播报内容的详细信息
 */
public final class BroadcastData implements Serializable {
    private String dataId;
    private String showTitle;
    private String typeId;

    private String broadcastContent;
    private String showContent;

    private String broadcastUrl;

    private String imageUrl;

    public final String getShowTitle() {
        return this.showTitle;
    }

    public final void setShowTitle(final String showTitle) {
        this.showTitle = showTitle;
    }

    public final String getBroadcastContent() {
        return this.broadcastContent;
    }

    public final void setBroadcastContent(final String broadcastContent) {
        this.broadcastContent = broadcastContent;
    }

    public final String getShowContent() {
        return this.showContent;
    }

    public final void setShowContent(final String showContent) {
        this.showContent = showContent;
    }

    public final String getBroadcastUrl() {
        return this.broadcastUrl;
    }

    public final void setBroadcastUrl(final String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final String getDataId() {
        return this.dataId;
    }

    public final void setDataId(final String dataId) {
        this.dataId = dataId;
    }

    public final String getTypeId() {
        return this.typeId;
    }

    public final void setTypeId(final String typeId) {
        this.typeId = typeId;
    }

    @Override
    public final String toString() {
        // Lists every field except imageUrl.
        return "BroadcastData{"
               + "mDataId=\'" + this.dataId + '\''
               + ", mShowTitle=\'" + this.showTitle + '\''
               + ", mTypeId=\'" + this.typeId + '\''
               + ", mBroadcastContent=\'" + this.broadcastContent + '\''
               + ", mShowContent=\'" + this.showContent + '\''
               + ", mBroadcastUrl=\'" + this.broadcastUrl + '\''
               + '}';
    }

    @Override
    public final boolean equals(final Object obj) {
        // Precondition: dataId must be set before an instance is compared or hashed, since both
        // equals and hashCode call methods on it.
        if (this == obj) {
            return true;
        }
        // A different runtime class, or null, is never equal.
        if (obj == null || this.getClass() != obj.getClass()) {
            return false;
        }

        final BroadcastData that = (BroadcastData) obj;

        return this.dataId.equals(that.dataId);
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals: equal ids give equal hashes.
        return this.dataId.hashCode();
    }
}
