/*
 * Holds the middle and large image lists of one news item along with its document id, and NewsInfo
 * keeps one of these as its image info.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.news.business.event.ImageData;
import java.io.Serializable;
import java.util.Arrays;

/**
 * Description: 新闻图片信息
 */
public final class NewsImageInfo implements Serializable {

    /**
     * 新闻id
     */
    private String docId;
    private ImageData[] middleImage;
    private ImageData[] largeImage;

    public final void setDocId(String docId) {
        this.docId = docId;
    }

    /**
     * Returns the stored array itself, so changes made through it are visible to every holder of
     * this object.
     */
    public final ImageData[] getMiddleImage() {
        return middleImage;
    }

    public final void setMiddleImage(ImageData[] middleImage) {
        this.middleImage = middleImage;
    }

    public final ImageData[] getLargeImage() {
        return largeImage;
    }

    public final void setLargeImage(ImageData[] largeImage) {
        this.largeImage = largeImage;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("NewsImageInfo{");
        // docId has no getter and is read only here; Arrays.toString prints "null" for an array
        // that was never set.
        builder.append("mDocId='" + docId + "'");
        builder.append(", mMiddleImageData=" + Arrays.toString(middleImage));
        builder.append(", mLargeImageData=" + Arrays.toString(largeImage) + "'");
        builder.append("}");
        return builder.toString();
    }
}
