/*
 * Defines the two layout templates a card can use and converts them to and from strings, falling
 * back to vertical whenever the input is null, empty or unknown.
 */
package com.iflytek.news.business.newslist.config;

import android.text.TextUtils;

/**
 * Description: 定义卡片所使用的模板样式
 */
public enum CardTemplate {

    /**
     * 竖版样式
     */
    vertical,
    /**
     * 横版样式
     */
    horizontal;

    /**
     * Returns the constant's name, with null mapped to "vertical", and the output round-trips
     * through parse.
     */
    public static String toSafeString(CardTemplate cardTemplate) {
        String template = null;
        if (cardTemplate == null) {
            return vertical.toString();
        }

        switch (cardTemplate) {
            case vertical:
                template = vertical.toString();
                break;

            case horizontal:
                template = horizontal.toString();
                break;

            default:
                template = vertical.toString();
                break;
        }
        return template;
    }

    /**
     * Matching is exact and case-sensitive, so "horizontal" gives horizontal while "Horizontal",
     * null or "" all give vertical.
     */
    public static CardTemplate parse(String curId) {
        if (TextUtils.isEmpty(curId)) {
            return vertical;
        }
        if (curId.equals(horizontal.toString())) {
            return horizontal;
        }
        return vertical;
    }
}
