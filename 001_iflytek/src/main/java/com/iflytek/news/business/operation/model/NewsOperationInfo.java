/*
 * Describes when an operation column is shown: its OperationType, start and end times, and a
 * channel id, exposed through the ResultHolder interface. fromJson builds an instance only for a
 * recognised operation_type and returns null otherwise. getJson writes the same four keys back, so
 * the two form a round trip. The channel id is stored through setUrl, the only method that assigns
 * it.
 */
package com.iflytek.news.business.operation.model;

import java.io.Serializable;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.operation.base.ResultHolder;

import org.json.JSONObject;

/**
 * 描述：获取运营栏目的动作参数信息
 */
public final class NewsOperationInfo implements ResultHolder, Serializable {
    /**
     * 运营栏目类型
     */
    private OperationType operationType;

    /**
     * 运营栏目显示开始时间
     */
    private long          startTime;
    /**
     * 运营栏目显示结束时间
     */
    private long          endTime;
    /**
     * 栏目id
     */
    private String        channelId;

    @Override
    public final OperationType getPageInfo() {
        // Returns the operation type, which is null until setOperationType is called.
        return operationType;
    }

    /**
     * 设置运营栏目类型
     *
     * @param operationType 运营栏目类型
     */
    public final void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    /**
     * 获取运营栏目显示开始时间
     *
     * @return 运营栏目显示开始时间
     */
    public final long getStartTime() {
        return startTime;
    }

    /**
     * 设置运营栏目显示开始时间
     *
     * @param startTime 运营栏目显示开始时间
     */
    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 获取运营栏目显示结束时间
     *
     * @return 运营栏目显示结束时间
     */
    public final long getEndTime() {
        return endTime;
    }

    /**
     * 设置运营栏目显示结束时间
     *
     * @param endTime 运营栏目显示结束时间
     */
    public final void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public final void setUrl(String url) {
        // The argument is treated as the channel id and stored as is; getJson later writes it
        // under channel_id.
        this.channelId = url;
    }

    /**
     * 根据json对象来解析
     *
     * @param jsonObject 运营栏目信息响应
     * @return 运营栏目详情响应
     */
    public static NewsOperationInfo fromJson(JSONObject jsonObject) {
        NewsOperationInfo result = null;
        if (null != jsonObject) {
            try {
                //运营类型
                OperationType operationType = OperationType.fromValue(jsonObject.optString("operation_type"));
                // An unrecognised or missing operation_type makes fromValue return null, and then
                // no instance is built. For example, "2" maps to olympics_medal and continues,
                // while "3" leaves the result null.
                if (null != operationType) {
                    //获取开始时间
                    long startTime = jsonObject.optLong("start_time");
                    //结束时间
                    long endTime = jsonObject.optLong("end_time");
                    //栏目id
                    String channelId = jsonObject.optString("channel_id");

                    // Missing start_time or end_time are stored as 0 through optLong.
                    NewsOperationInfo newsOperationInfo = new NewsOperationInfo();
                    newsOperationInfo.setOperationType(operationType);
                    newsOperationInfo.setStartTime(startTime);
                    newsOperationInfo.setEndTime(endTime);
                    newsOperationInfo.setUrl(channelId);
                    result = newsOperationInfo;
                }
            } catch (Exception e) {
                NewsLog.error("NewsOperationInfo", "parseFromJson()| error happened", e);
            }
        }
        return result;
    }

    @Override
    public final JSONObject getJson() {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            // If operationType is null, getValue throws; the catch logs it and the method returns
            // null instead of an object.
            jsonObject.put("operation_type", operationType.getValue());
            jsonObject.put("start_time", startTime);
            jsonObject.put("end_time", endTime);
            jsonObject.put("channel_id", channelId);
        } catch (Exception e) {
            NewsLog.error("NewsOperationInfo", "toJsonString()| error happened", e);
            jsonObject = null;
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "NewsOperationInfo{" + "mOperationType=" + operationType + ", mShowStartTime=" + startTime + ", " + "mShowEndTime=" + endTime + '}';
    }
}
