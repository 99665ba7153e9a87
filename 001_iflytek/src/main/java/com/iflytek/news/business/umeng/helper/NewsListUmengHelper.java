/*
 * Records news-list analytics through DefaultUmengEventHelper: single news clicks, card updates,
 * card clicks and thumbnail saves. The card methods pick an event name by CardsType. Hot-news
 * cards send no type. Video and picture cards send a type that switches to its "_small" variant
 * when the first news item has type 9 or 8 respectively. Olympic cards and unlisted types send
 * nothing. recordCards builds the shared parameter map for every card event.
 */
package com.iflytek.news.business.umeng.helper;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.HashMap;
import java.util.List;

public final class NewsListUmengHelper {

    /**
     * 点击新闻
     */
    public static void recordNewsClick(String channel, String newsId) {
        final String tag = "NewsListUmengHelper";
        NewsLog.debug(tag, "recordNewsClick()| newsId= " + newsId + " channel = " + channel);

        // Values are stored as given, so a null newsId or channel becomes a null map value rather
        // than being skipped.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("news_id", newsId);
        paramMap.put("channel_id", channel);
        DefaultUmengEventHelper.recordEventWithParams("news_click", paramMap);
    }

    /**
     * 卡片推荐新闻有更新
     */
    public static void recordCardsUpdate(CardsInfo cardsInfo) {
        // A null card returns before anything is logged.
        if (cardsInfo == null) {
            return;
        }
        final String tag = "NewsListUmengHelper";
        NewsLog.debug(tag, "recordCardsUpdate");

        if (CardsType.olympic == cardsInfo.getCardsType()) {

        } else if (CardsType.hot_news == cardsInfo.getCardsType()) {
            recordCards("event_hotnews_update", cardsInfo, null);
        } else if (CardsType.recommend_video == cardsInfo.getCardsType()) {
            String cardsType = "recommend_video";
            NewsInfo firstNews = cardsInfo.getFirstNews();
            // Without a first news item, a video card records nothing at all, not even the default
            // type.
            if (firstNews != null) {
                if (firstNews.isNewsType(9)) {
                    cardsType = "recommend_video_small";
                }
                recordCards("event_recommend_video_update", cardsInfo,
                        cardsType);
            }
        } else if (CardsType.recommand_pic == cardsInfo.getCardsType()) {
            String cardsType = "recommend_pic";
            NewsInfo firstNews = cardsInfo.getFirstNews();
            if (firstNews != null) {
                if (firstNews.isNewsType(8)) {
                    cardsType = "recommend_pic_small";
                }
                recordCards("event_recommend_pic_update", cardsInfo, cardsType);
            }
        }
    }

    /**
     * 点击卡片推荐新闻
     */
    public static void recordCardsClick(CardsInfo cardsInfo) {
        final String tag = "NewsListUmengHelper";
        NewsLog.debug(tag, "recordCardsClick()| cardsInfo = " + cardsInfo);

        // Unlike recordCardsUpdate, the card is logged before the null check, and a null card then
        // records nothing.
        if (null == cardsInfo) {

        } else if (CardsType.olympic == cardsInfo.getCardsType()) {
            //暂不记录

        } else if (CardsType.hot_news == cardsInfo.getCardsType()) {
            NewsLog.debug(tag, "recordCardsClick()| record hot news click");
            recordCards("event_hotnews_click", cardsInfo, null);
        } else if (CardsType.recommend_video == cardsInfo.getCardsType()) {
            NewsLog.debug(tag, "recordCardsClick()| record recommand video click");
            String cardsType = "recommend_video";
            NewsInfo firstNews = cardsInfo.getFirstNews();
            if (firstNews != null) {
                if (firstNews.isNewsType(9)) {
                    cardsType = "recommend_video_small";
                }
                recordCards("event_recommend_video_click", cardsInfo,
                        cardsType);
            }

        } else if (CardsType.recommand_pic == cardsInfo.getCardsType()) {
            NewsLog.debug(tag, "recordCardsClick()| record recommand pic click");
            String cardsType = "recommend_pic";
            NewsInfo firstNews = cardsInfo.getFirstNews();
            if (firstNews != null) {
                if (firstNews.isNewsType(8)) {
                    cardsType = "recommend_pic_small";
                }
                recordCards("event_recommend_pic_click", cardsInfo, cardsType);
            }

        }
    }

    /**
     * 缩略图保存图片
     */
    public static void recordThumbSavePicture(String scene) {
        final String tag = "NewsListUmengHelper";
        NewsLog.debug(tag, "recordThumbSavePicture()| scene= " + scene);
        if (!TextUtils.isEmpty(scene)) {
            HashMap<String, String> extra = new HashMap<String, String>();
            extra.put("scene", scene);
            DefaultUmengEventHelper.recordEventWithParams("thumb_save_pic", extra);
        }
    }

    /**
     * Requires a non-null cardsInfo, which every caller checks first. type may be null.
     */
    private static void recordCards(String event, CardsInfo cardsInfo,
                                    String type) {
        final String tag = "NewsListUmengHelper";
        NewsLog.debug(tag, "recordCardsImpl()| event= " + event);

        HashMap<String, String> paramMap = new HashMap<String, String>();
        List<NewsInfo> newsList = cardsInfo.getNewsList();
        StringBuilder sb = new StringBuilder();
        // The ids are joined with a backquote: ids a, b, c give "a`b`c", and a single id gives
        // just that id. A null or empty list leaves "news_id" out entirely.
        if (newsList != null && newsList.size() > 0) {
            for (int i = 0; i < newsList.size(); i++) {
                sb.append(newsList.get(i).getNewsId());
                if (i != newsList.size() - 1) {
                    sb.append("`");
                }
            }
            paramMap.put("news_id", sb.toString());

        }
        // Hot-news callers pass null, so their events carry no "type" key.
        if (type != null) {
            paramMap.put("type", type);
        }

        DefaultUmengEventHelper.recordEventWithParams(event, paramMap);
    }


}
