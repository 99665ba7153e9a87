/*
 * Converts the extra activity data attached to a card between its wire forms and
 * CardsActivityInfo, chosen by card type. Only the olympic type carries data: from a payload it
 * goes through OperationDetailConverter, and to or from a JSON string through CardMedalTable.
 * Every other type yields an empty info object or a null string.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.proto.SyncPayload;
import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.operation.OperationDetailConverter;
import com.iflytek.news.business.operation.model.CardMedalTable;

import org.json.JSONException;

public final class CardActivityInfoParser {

    /**
     * Never returns null. A null type, a null payload or a type other than olympic gives a fresh
     * CardsActivityInfo with no card data set.
     */
    public static CardsActivityInfo buildActivityInfo(CardsType cardsType, SyncPayload payload) {
        CardsActivityInfo activityInfo = new CardsActivityInfo();

        if (null == cardsType) {
            return activityInfo;
        }

        if (null == payload) {
            return activityInfo;
        }

        switch (cardsType) {
            case olympic:
                activityInfo.setCardData(OperationDetailConverter.convert(payload.getPayload()));
                break;
            default:
                break;
        }

        return activityInfo;
    }

    /**
     * Mirrors buildActivityInfo for the string form; a payloadJson that IflyHelper.isEmptyString
     * rejects also returns the empty info.
     */
    public static CardsActivityInfo buildActivityInfoFromString(CardsType cardsType,
                                                                String payloadJson) {
        CardsActivityInfo activityInfo = new CardsActivityInfo();

        if (null == cardsType) {
            return activityInfo;
        }

        if (IflyHelper.isEmptyString(payloadJson)) {
            return activityInfo;
        }
        switch (cardsType) {
            case olympic:
                activityInfo.setCardData(CardMedalTable.fromJsonString(payloadJson));
                break;
            default:
                break;
        }

        return activityInfo;

    }

    /**
     * Returns null for a null type or info, for any non-olympic type, when the card data is null,
     * and when toJson throws, which is only logged. For olympic cards the card data is cast to
     * CardMedalTable, so it must hold that type.
     */
    public static String serializeActivityInfo(CardsType cardsType,
                                               CardsActivityInfo cardActivityInfo) {
        String json = null;

        if (null == cardsType || null == cardActivityInfo) {
            return json;
        }

        switch (cardsType) {
            case olympic:
                CardMedalTable medalTable = (CardMedalTable) cardActivityInfo.getCardData();
                if (null == medalTable) {
                    return json;
                }

                try {
                    json = medalTable.toJson().toString();
                } catch (JSONException e) {
                    NewsLog.error("CardActivityInfoParser", "serializeActivityInfo()| error happened",
                            e);
                }
                break;
            default:
                break;
        }

        return json;
    }
}
