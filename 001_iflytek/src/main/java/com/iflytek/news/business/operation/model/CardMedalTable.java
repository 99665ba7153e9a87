/*
 * Holds a medal table card: a logo, an action code with its link, and a list of MedalInfo rows,
 * and converts it to and from JSON. fromJsonString and fromJson both create a fresh instance and
 * fill it through parseJson2, so callers always get an object back, even if every field is still
 * at its default. toJson writes the same keys that parseJson2 reads, so a table can be stored as
 * JSON and parsed back. MedalRankingInfo nests it under its own medal_list key.
 */
package com.iflytek.news.business.operation.model;

import java.util.ArrayList;
import java.util.List;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.newslist.config.CardData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：获奖的国家列表数据
 */
public final class CardMedalTable implements CardData{
    /**
     * 名称logo
     */
    private String    logo;

    /**
     * 获奖相关列表消息
     */
    private List<MedalInfo>   medalList;

    /**
     * Action code read from the action key; it is 0 when the key is missing or not numeric,
     * because optInt falls back to 0.
     */
    private int       action;
    private String actionUrl;

    /**
     * 获取logo图片
     *
     * @return logo图片
     */
    public final String getLogo() {
        return logo;
    }

    /**
     * 设置logo图片
     *
     * @param logo logo图片
     */
    public final void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * 获取获奖列表
     *
     * @return 获奖列表
     */
    public final List<MedalInfo> getMedalList() {
        return medalList;
    }

    /**
     * 设置获奖列表
     *
     * @param medalList 获奖列表
     */
    public final void setMedalList(List<MedalInfo> medalList) {
        this.medalList = medalList;
    }

    /**
     * 设置动作类型
     *
     * @param action 动作类型
     */
    public final void setAction(int action) {
        this.action = action;
    }

    /**
     * 获取动作链接
     *
     * @return 动作链接
     */
    public final String getActionUrl() {
        return actionUrl;
    }

    /**
     * 设置动作链接
     *
     * @param actionUrl 动作链接
     */
    public final void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    /**
     * 解析json对象
     *
     * @param jsonObject json对象
     */
    private void parseJson2(JSONObject jsonObject) {
        // A null object leaves every field at its default, so medalList stays null here rather
        // than becoming an empty list.
        if (null == jsonObject) {
            NewsLog.debug("CardMedalTable", "parseJson()| param object is null");
            return;
        }

        // optString gives an empty string, not null, for a missing logo or action_url, so a parsed
        // instance carries empty strings where a hand-built one may carry null.
        logo = jsonObject.optString("logo");

        action = jsonObject.optInt("action");
        actionUrl = jsonObject.optString("action_url");
        JSONArray medalListArray = jsonObject.optJSONArray("medal_list");
        // Rows are collected in a new list and assigned only at the end, so medalList is replaced
        // as a whole. A missing or non-array medal_list still yields an empty list.
        List<MedalInfo> tempMedalList = new ArrayList<MedalInfo>();
        if (null != medalListArray) {
            for (int j = 0; j < medalListArray.length(); j++) {
                JSONObject jsonObjectItem = medalListArray.optJSONObject(j);
                // Elements that are not JSON objects are skipped, so the parsed list can be
                // shorter than the array. For example, a three-element array with one number in it
                // yields two rows.
                if (null != jsonObjectItem) {
                    MedalInfo medalInfo = new MedalInfo();
                    try {
                        if (null != jsonObjectItem) {
                            // Missing numeric keys become 0 and a missing country_name becomes an
                            // empty string. The counts are stored as sent, and total_num is not
                            // checked against the three medal counts.
                            medalInfo.setSerial(jsonObjectItem.optInt("serial"));
                            medalInfo.setCountryName(jsonObjectItem.optString("country_name"));
                            medalInfo.setGoldNum(jsonObjectItem.optInt("gold_num"));
                            medalInfo.setSilverNum(jsonObjectItem.optInt("silver_num"));
                            medalInfo.setBronzeNum(jsonObjectItem.optInt("bronze_num"));
                            medalInfo.setTotalNum(jsonObjectItem.optInt("total_num"));
                        }
                        tempMedalList.add(medalInfo);
                    } catch (Exception e) {
                        NewsLog.error("CardMedalTable", "parseJson()| error happened", e);
                    }
                }
            }
        }
        medalList = tempMedalList;
    }

    /**
     * 将实体对象转换成对应的json对象
     *
     * @return JSONObject
     */
    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("logo", logo);

        jsonObject.put("action", action);
        jsonObject.put("action_url", actionUrl);

        // medal_list is written only when the list has entries, so an empty table serializes
        // without that key and parses back with an empty list.
        if (!IflyHelper.isEmptyCollection(medalList)) {
            JSONArray medalListArray = new JSONArray();
            for (MedalInfo medalInfo : medalList) {
                medalListArray.put(medalInfo.toJson());
            }
            jsonObject.put("medal_list", medalListArray);
        }
        return jsonObject;
    }

    /**
     * 根据json文本串来解析
     *
     * @param data json文本串
     * @return 实体对象
     */
    public static CardMedalTable fromJsonString(String data) {
        CardMedalTable headLineResponse = new CardMedalTable();
        try {
            // Empty input returns a blank instance without trying to parse. Malformed JSON is
            // logged and also returns the instance in its default state, so this method never
            // returns null.
            if (IflyHelper.isEmptyString(data)) {
                return headLineResponse;
            }
            JSONObject jsonObject = new JSONObject(data);
            headLineResponse.parseJson2(jsonObject);
        } catch (JSONException e) {
            NewsLog.error("CardMedalTable", "parseFromJson()| error happened", e);
        }
        return headLineResponse;
    }

    /**
     * 根据json对象来解析
     *
     * @param jsonObject json对象
     * @return 实体对象
     */
    public static CardMedalTable fromJson(JSONObject jsonObject){
        CardMedalTable headLineResponse = new CardMedalTable();
        try {
            // 占位，使JSONException的捕获合法
            if (false) {
                throw (JSONException) null;
            }
            // A null argument is handled inside parseJson2, which logs it and leaves the new
            // instance blank.
            headLineResponse.parseJson2(jsonObject);
        } catch (JSONException e) {
            NewsLog.error("CardMedalTable", "parseFromJson()| error happened", e);
        }
        return headLineResponse;
    }

    @Override
    public final String toString() {
        return "CardMedalTable{" + "mLogo='" + logo + '\'' + ", mMedalList=" + medalList + ", mAction=" + action + ", mOpenUrl='" + actionUrl + '\'' + '}';
    }
}
