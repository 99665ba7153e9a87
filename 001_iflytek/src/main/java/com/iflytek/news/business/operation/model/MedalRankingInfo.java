/*
 * Groups a list of entrance entries with one CardMedalTable and converts the pair to and from JSON
 * under the entry_list and medal_list keys. OperationMedalRankingInfo stores it under ranking_info
 * and delegates to toJson and fromJson here. These in turn hand the nested parts to
 * CardsEntranceInfo and CardMedalTable.
 */
package com.iflytek.news.business.operation.model;

import java.util.ArrayList;
import java.util.List;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.config.CardData;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：国家获奖数量
 */
public final class MedalRankingInfo implements CardData {

    /**
     * 入口列表
     */
    private List<CardsEntranceInfo> entryList;

    /**
     * 获奖列表
     */
    private CardMedalTable cardMedalTable;

    /**
     * 获取奖牌列表
     *
     * @return 奖牌列表信息
     */
    public final CardMedalTable getCardMedalTable() {
        return cardMedalTable;
    }

    /**
     * 设置奖牌列表
     *
     * @param cardMedalTable 奖牌列表信息
     */
    public final void setCardMedalTable(CardMedalTable cardMedalTable) {
        this.cardMedalTable = cardMedalTable;
    }

    /**
     * 获取入口列表
     *
     * @return 入口列表
     */
    public final List<CardsEntranceInfo> getEntryList() {
        return entryList;
    }

    /**
     * 设置入口列表
     *
     * @param entryList 入口列表
     */
    public final void setEntryList(List<CardsEntranceInfo> entryList) {
        this.entryList = entryList;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // entry_list is written only when there are entries; an absent key parses back as a
            // null entryList, not an empty one.
            if (!IflyHelper.isEmptyCollection(entryList)) {
                JSONArray liveListArray = new JSONArray();
                for (CardsEntranceInfo cardsEntranceInfo : entryList) {
                    liveListArray.put(cardsEntranceInfo.toJson());
                }
                jsonObject.put("entry_list", liveListArray);
            }
            // Any exception in this block, including one from a nested toJson or from an unset
            // table, makes the method return null instead of a partial object.
            jsonObject.put("medal_list", cardMedalTable.toJson());
        } catch (Exception e) {
            jsonObject = null;
            NewsLog.error("MedalRankingInfo", "toJsonObject()| error happened", e);
        }
        return jsonObject;
    }

    /**
     * 根据json对象来解析
     *
     * @param jsonObject json对象
     * @return 实体对象
     */
    public static MedalRankingInfo fromJson(JSONObject jsonObject) {
        MedalRankingInfo medalRankingInfo = new MedalRankingInfo();
        if (null != jsonObject) {
            try {
                // 占位，使JSONException的捕获合法
                if (false) {
                    throw (JSONException) null;
                }
                JSONArray liveListArray = jsonObject.optJSONArray("entry_list");
                // Each slot is passed to CardsEntranceInfo.parseFromJson2 as returned by
                // optJSONObject, which is null for slots that are not objects. The result is added
                // in every case, so the list size equals the array length.
                if (null != liveListArray) {
                    List<CardsEntranceInfo> cardsEntranceInfoList = new ArrayList<CardsEntranceInfo>();
                    for (int i = 0; i < liveListArray.length(); i++) {
                        cardsEntranceInfoList.add(CardsEntranceInfo.parseFromJson2(liveListArray.optJSONObject(i)));
                    }
                    medalRankingInfo.setEntryList(cardsEntranceInfoList);
                }
                // CardMedalTable.fromJson always returns an instance, so after parsing a non-null
                // object the table is set even when medal_list is missing, and toJson has a table
                // to serialize.
                medalRankingInfo.setCardMedalTable(CardMedalTable.fromJson(jsonObject.optJSONObject("medal_list")));
            } catch (JSONException e) {
                e.printStackTrace();
                NewsLog.error("MedalRankingInfo", "parseFromJson()| error happened", e);
            }
        }
        // A null argument yields an instance with both fields null.
        return medalRankingInfo;
    }

    @Override
    public final String toString() {
        return "MedalRankingInfo{" +
                "mEntranceInfoList=" + entryList +
                ", mCardMedalTable=" + cardMedalTable +
                '}';
    }
}
