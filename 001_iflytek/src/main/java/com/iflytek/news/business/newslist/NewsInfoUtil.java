/*
 * Decides which news items a card may keep and drops the rest. isIllegalNews checks a news item's
 * category against its numeric template. filterIllegalNews runs that check over a card's news and
 * replaces the card's list with the items for which it returned true.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;

import java.util.ArrayList;
import java.util.List;

public final class NewsInfoUtil {

    /**
     * 判断是否为可显示新闻
     */
    public static boolean isIllegalNews(NewsInfo newsInfo) {
        // The result is true only when the item passes. Null news, a null category or an empty
        // template gives false, and a template that does not parse as an integer becomes -1, which
        // matches no case.
        boolean __ret = false;

        if (null == newsInfo) {
            return __ret;
        }

        NewsCategory category = newsInfo.getInfoType();
        String sTemplate = newsInfo.getTemplate();
        if (null == category || IflyHelper.isEmptyString(sTemplate)) {
            return __ret;
        }

        int template = IflyHelper.parseIntOrDefault(sTemplate, -1);
        // Video items pass with template 4, 9, 2, 10 or 7 and a non-empty media url; for example,
        // a video with template 4 but no media info fails.
        if (NewsCategory.video == category) {
            //视频新闻需带有媒体地址
            switch (template) {
                case 4:
                case 9:
                case 2:
                case 10:
                case 7:
                    NewsMediaInfo mediaInfo = newsInfo.getMediaInfo();
                    if (null != mediaInfo && !IflyHelper.isEmptyString(mediaInfo.getMediaUrl())) {
                        __ret = true;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Non-video items pass with template 0, 1, 2, 3, 5, 6, 8 or 10, with no media check;
            // template 4, 7 or 9 fails here.
            switch (template) {
                case 0:
                    __ret = true;
                    break;
                case 1:
                    __ret = true;
                    break;
                case 2:
                    __ret = true;
                    break;
                case 3:
                    __ret = true;
                    break;
                case 5:
                    __ret = true;
                    break;
                case 6:
                    __ret = true;
                    break;
                case 8:
                    __ret = true;
                    break;
                case 10:
                    __ret = true;
                    break;
                default:
                    break;
            }
        }

        return __ret;
    }

    /**
     * 过滤非法新闻<br>
     * ！！！注意，该函数会直接修改原卡片实例内容！！！
     */
    public static void filterIllegalNews(CardsInfo article) {
        if (null == article) {
            NewsLog.debug("NewsInfoUtil", "filterIllegalNews()| card info is null");
            return;
        }

        // Null cards and null or empty lists are left as they are.
        List<NewsInfo> newsList = article.getNewsList();
        if (IflyHelper.isEmptyCollection(newsList)) {
            NewsLog.debug("NewsInfoUtil", "filterIllegalNews()| news list is empty");
            return;
        }

        // A new list is built, so items keep their order and the original list object is not
        // modified. The card ends up pointing at the new list, which may be empty.
        List<NewsInfo> illegalNewsList = new ArrayList<NewsInfo>();
        for (NewsInfo newsInfo : newsList) {
            if (isIllegalNews(newsInfo)) {
                NewsLog.debug("NewsInfoUtil", "filterIllegalNews()| illegal news: " + newsInfo);
                illegalNewsList.add(newsInfo);
            }
        }

        article.setNewsList(illegalNewsList);
    }
}
