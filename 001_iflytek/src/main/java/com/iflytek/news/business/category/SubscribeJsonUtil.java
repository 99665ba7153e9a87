/*
 * Converts subscription lists to and from a JSON array string for storage. Conversion errors are
 * logged instead of thrown.
 */
package com.iflytek.news.business.category;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SubscribeJsonUtil {

    /**
     * 获取json格式字符串对象
     */
    public final static String toJson(List<SubscribeItem> subscribes) {
        // Null or empty input gives null. Null items, and items whose toJson throws or returns
        // null, are left out, so a list holding only such items yields "[]".
        String result = null;

        if (!IflyHelper.isEmptyCollection(subscribes)) {
            JSONArray array = new JSONArray();

            for (SubscribeItem item : subscribes) {
                if (item != null) {
                    JSONObject data = null;
                    try {
                        data = item.toJson();
                    } catch (Exception e) {
                        NewsLog.error("SubscribeUtil", "toJsonString()| error happened", e);
                    }
                    if (data != null) {
                        array.put(data);
                    }
                }
            }

            result = array.toString();
        }
        return result;
    }

    /**
     * 将json数组字符串解析为订阅列表
     */
    public final static List<SubscribeItem> fromJson(String jsonString) {
        List<SubscribeItem> result = null;

        // Null or empty input gives null rather than an empty list.
        if (!IflyHelper.isEmptyString(jsonString)) {
            result = new ArrayList<SubscribeItem>();

            try {
                JSONArray rootObject = new JSONArray(jsonString);
                JSONObject data;
                SubscribeItem subscribe;
                // An error part way through, such as an element that is not a JSON object failing
                // the cast, is caught below. In that case the items parsed before it are returned.
                for (int i = 0; i < rootObject.length(); i++) {
                    data = (JSONObject) rootObject.opt(i);
                    // Elements for which parseFromJson returns null are skipped.
                    subscribe = SubscribeItem.parseFromJson(data);
                    if (subscribe != null) {
                        result.add(subscribe);
                    }
                }
            } catch (Exception e) {
                NewsLog.error("SubscribeUtil", "parseListFromJson()| error happened", e);
            }
        }
        return result;
    }
}
