/*
 * Serializes channel lists to a JSON array string and back, and looks up channels by id.
 * ChannelListCacheHelper stores the string form, so toJsonString and parseListFromJson must stay
 * inverse to each other through NewsChannel.toJson and fromJson.
 */
package com.iflytek.news.business.channel;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 实现频道列表json转string， string转json
 */
public final class ChannelJsonUtil {

    /**
     * 将频道列表转换成json字符串
     * @param list 待转换的频道列表
     * @return json字符串，如果参数为空，则返回null
     */
    public static String toJsonString(List<NewsChannel> list){
        // Null only for a null or empty list; if every element is null or fails to convert, the
        // result is "[]".
        String result = null;
        if(!IflyHelper.isEmptyCollection(list)){
            JSONArray arr = new JSONArray();
            for(NewsChannel channel : list){
                if(channel!=null){
                    JSONObject json = null;
                    // A channel whose toJson throws is logged and left out, so one bad channel
                    // does not lose the rest.
                    try{
                        json = channel.toJson();
                    }catch (Exception e){
                        NewsLog.error("ChannelUtil", "toJsonString()| error happened", e);
                    }
                    if(json!=null){
                        arr.put(json);
                    }
                }
            }
            result = arr.toString();
        }
        return result;
    }
    /**
     * 将json字符串解析成频道列表
     * @param json json string
     * @return channel list, null if arg is empty
     */
    public static List<NewsChannel> parseListFromJson(String json){
        List<NewsChannel> result = null;
        if(!IflyHelper.isEmptyString(json)){
            // Created before parsing, so any non-empty input returns a list, which is empty if the
            // text is not a JSON array.
            result = new ArrayList<NewsChannel>();
            try{
                JSONArray jsonArr = new JSONArray(json);
                for(int i = 0;i< jsonArr.length();i++){
                    // An element that is not a JSON object makes the cast throw; the catch below
                    // then stops parsing and keeps only the channels read before it.
                    NewsChannel channel = NewsChannel.fromJson((JSONObject) jsonArr.opt(i));
                    if(channel!=null){
                        result.add(channel);
                    }
                }
            }catch (Exception e){
                NewsLog.error("ChannelUtil", "parseListFromJson()| error happened", e);
            }
        }
        return result;
    }

    /**
     * 利用id在频道列表中找到是否包含该频道
     * @param list 待查询的频道列表
     * @param channelId 要找寻的id
     * @return 如果有相应频道信息，则返回对应频道，否则返回null
     */
    public static NewsChannel findChannelById(List<NewsChannel> list, String channelId) {
        NewsChannel result = null;
        if (!IflyHelper.isEmptyCollection(list) && !IflyHelper.isEmptyString(channelId)) {
            // Linear scan returning the first match, so with duplicate ids the earliest entry
            // wins.
            for (NewsChannel channel : list) {
                if (channelId.equals(channel.getId())) {
                    result = channel;
                    break;
                }
            }
        }
        return result;
    }
}
