/*
 * Wraps one child card payload of any CardData subtype so it can travel inside a serializable
 * card, and lets the caller read it back as the subtype it expects.
 */
package com.iflytek.news.business.newslist.config;

import com.iflytek.common.util.Logger;

import java.io.Serializable;

/**
 * Description: 卡片活动信息
 */
public final class CardsActivityInfo implements Serializable {
    private CardData cardData;

    /**
     * 获取子卡片数据,子卡片有多种，可以继承CardData
     */
    public final <T> T getCardData() {
        T data = null;
        try {
            // T is inferred from the caller's target, e.g. CardsEntranceInfo e =
            // info.getCardData(); the result is null when nothing was set.
            data = (T) cardData;
        } catch (Exception e) {
            Logger.debug("CardsActivityInfo", "getData()| exception happened", e);
        }
        return data;
    }

    public final void setCardData(CardData cardData) {
        this.cardData = cardData;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CardsActivityInfo{");
        builder.append("mCardData=" + cardData);
        builder.append("}");
        return builder.toString();
    }
}
