/*
 * Lists the card kinds and maps server strings onto them. fromCode takes numeric codes plus two
 * literal names, and fromName takes exact constant names. Both return news for anything empty or
 * unrecognised.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.news.base.util.IflyHelper;

/**
 * Description: 新闻资讯卡片分类类型 每个新闻资讯卡片，需要通过{@link CardsType}进行分类
 */
public enum CardsType {

    /**
     * 通用类型
     */
    news,

    olympic,

    /**
     * 晨间
     */
    morning,

    /**
     * 奥运奖牌
     */
    olympics_medal,

    hot_news,

    recommend_video,

    /**
     * 晨间新闻
     */
    morning_pager,

    recommand_pic,

    subscribe,

    special_card;

    /**
     * Codes "1" to "8" map to news, olympic, morning_pager, hot_news, recommend_video,
     * recommand_pic, subscribe and special_card. Only morning and olympics_medal are also matched
     * by name, so "hot_news" here returns news.
     */
    public static CardsType fromCode(String mType) {
        if (IflyHelper.isEmptyString(mType)) {
            return news;
        }
        if ("1".equals(mType)) {
            return news;
        }
        if ("2".equals(mType)) {
            return olympic;
        }
        if (morning.name().equals(mType)) {
            return morning;
        }
        if (olympics_medal.name().equals(mType)) {
            return olympics_medal;
        }
        if ("4".equals(mType)) {
            return hot_news;
        }
        if ("5".equals(mType)) {
            return recommend_video;
        }
        if ("6".equals(mType)) {
            return recommand_pic;
        }
        if ("3".equals(mType)) {
            return morning_pager;
        }
        if ("7".equals(mType)) {
            return subscribe;
        }

        if ("8".equals(mType)) {
            return special_card;
        }

        // Unknown codes such as "9" fall back to news rather than null, so callers never receive a
        // null type.
        return news;
    }

    /**
     * Comparison is exact and case-sensitive against name(), so "News" or "4" falls through to
     * news; a result of news therefore does not prove that the input matched.
     */
    public static CardsType fromName(String mType) {
        if (IflyHelper.isEmptyString(mType)) {
            return news;
        }
        if (news.name().equals(mType)) {
            return news;
        }
        if (olympic.name().equals(mType)) {
            return olympic;
        }
        if (morning.name().equals(mType)) {
            return morning;
        }
        if (olympics_medal.name().equals(mType)) {
            return olympics_medal;
        }
        if (hot_news.name().equals(mType)) {
            return hot_news;
        }
        if (recommend_video.name().equals(mType)) {
            return recommend_video;
        }
        if (recommand_pic.name().equals(mType)) {
            return recommand_pic;
        }
        if (morning_pager.name().equals(mType)) {
            return morning_pager;
        }
        if (subscribe.name().equals(mType)) {
            return subscribe;
        }
        if (special_card.name().equals(mType)) {
            return special_card;
        }

        return news;
    }

    /**
     * Returns the constant's name, with null mapped to "news", which fromName turns back into the
     * same constant.
     */
    public static String toText(CardsType type) {
        if (type == null) {
            return news.toString();
        } else {
            return type.toString();
        }
    }
}
