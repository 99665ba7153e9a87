/*
 * Categories a news item can belong to, with a lookup from a category's text name.
 */
package com.iflytek.news.business.newslist.cache;

import com.iflytek.news.base.util.IflyHelper;

public enum NewsCategory {
    news,
    ad,
    imageFunny,
    essayJoke,
    video,
    morning,
    image,
    pictureSet;

    /**
     * Returns the constant whose name() exactly equals type, so "video" gives video but "Video"
     * gives null. An empty type or an unrecognised name also gives null rather than throwing as
     * valueOf would, and NewsListMapper falls back to news in that case.
     */
    public static NewsCategory fromName(String type) {
        NewsCategory category = null;
        if (!IflyHelper.isEmptyString(type)) {
            if (news.name().equals(type)) {
                return news;
            } else if (ad.name().equals(type)) {
                return ad;
            } else if (imageFunny.name().equals(type)) {
                return imageFunny;
            } else if (essayJoke.name().equals(type)) {
                return essayJoke;
            } else if (video.name().equals(type)) {
                return video;
            } else if (morning.name().equals(type)) {
                return morning;
            } else if (pictureSet.name().equals(type)) {
                return pictureSet;
            } else if (image.name().equals(type)) {
                return image;
            }
        }
        return category;
    }
}
