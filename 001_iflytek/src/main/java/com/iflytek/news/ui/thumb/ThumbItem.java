/*
 * One page of the thumbnail pager: either a single picture (type 0) or a list of suggested news
 * (type 1).
 */
package com.iflytek.news.ui.thumb;

import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.List;

/**
 * 图组缩略图项
 */
public final class ThumbItem {

    /////////////////////         数据成员          ////////////////////////////////////

    /**
     * 项类型：0 单张图片，1 推荐新闻列表
     */
    public int type;

    /**
     * 单张图片
     */
    public ImageData singlePicData;

    /**
     * 相关推荐新闻列表
     */
    public List<NewsInfo> suggestNewsList;

    ////////////////////////     方法        //////////////////////////////

    public ThumbItem(ImageData singlePicData) {
        // Each constructor sets only its own payload, so for type 0 suggestNewsList stays null and
        // for type 1 singlePicData stays null; the page views check type before reading either.
        type = 0;
        this.singlePicData = singlePicData;
    }

    public ThumbItem(List<NewsInfo> suggestNewsList) {
        type = 1;
        this.suggestNewsList = suggestNewsList;
    }

    @Override
    public final String toString() {
        return "ThumbItem{" + "type=" + type + ","
                + " singlePicData=" + singlePicData + ","
                + " suggestNewsList=" + suggestNewsList + '}';
    }
}
