/*
 * Holds one operation column whose content is a medal ranking: the OperationType, start, end,
 * expiry and update times, a channel id, and a MedalRankingInfo. As a ListResponse it returns the
 * ranking from getChannelInfo and null from getNewsList, the reverse of OperationDetailInfo.
 * fromJson reads the column fields at the top level and the ranking from the nested ranking_info
 * object through MedalRankingInfo.fromJson. getJson writes the same keys back, with the ranking
 * nested again.
 */
package com.iflytek.news.business.operation.model;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.config.CardData;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.base.ListResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：运营栏目奖牌排名信息
 */
public final class OperationMedalRankingInfo implements ListResponse, CardData {
    /**
     * 奖牌排名信息
     */
    private MedalRankingInfo rankingInfo;

    /**
     * 运营栏目类型
     */
    private OperationType operationType;

    /**
     * 运营栏目显示开始时间
     */
    private long startTime;

    /**
     * 运营栏目显示结束时间
     */
    private long endTime;

    /**
     * 运营栏目过期时间
     */
    private long expiryTime;

    /**
     * 数据更新时间
     */
    private long updateTime;

    /**
     * 栏目id
     */
    private String channelId;
    /**
     * Start of the display window read from start_time; 0 when it was missing.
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
     * End of the display window read from end_time; 0 when it was missing.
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

    /**
     * 设置过期时间
     *
     * @param expiryTime 过期时间
     */
    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * 获取运营栏目过期时间
     *
     * @return 运营栏目过期时间
     */
    public final long getExpiryTime() {
        return expiryTime;
    }

    /**
     * 获取数据更新时间
     *
     * @return 数据更新时间
     */
    public final long getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置数据更新时间
     *
     * @param updateTime 数据更新时间
     */
    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public final void setUrl(String url) {
        // Stores the argument only as the channel id; unlike OperationDetailInfo.setUrl, there is
        // no nested news item to update.
        this.channelId = url;
    }

    @Override
    public final OperationType getPageInfo() {
        return operationType;
    }

    /**
     * 设置运营栏目类型
     *
     * @param operationType 运营页面类型
     */
    public final void setOperationType(OperationType operationType) {
        this.operationType = operationType;
    }

    @Override
    public final NewsInfo getNewsList() {
        return null;
    }

    @Override
    public final MedalRankingInfo getChannelInfo() {
        return rankingInfo;
    }

    /**
     * 设置奖牌排名信息
     *
     * @param rankingInfo 奖牌排名信息
     */
    public final void setRankingInfo(MedalRankingInfo rankingInfo) {
        this.rankingInfo = rankingInfo;
    }

    @Override
    public final JSONObject getJson() {
        JSONObject jsonObject = null;
        try {
            JSONObject resultJson = new JSONObject();
            MedalRankingInfo rankingInfo = this.rankingInfo;
            // Without ranking data the method returns null, because every key is written only
            // inside this branch.
            if (null != rankingInfo) {
                // The ranking is nested as an object under ranking_info, matching what fromJson
                // passes to MedalRankingInfo.fromJson.
                resultJson.put("ranking_info", rankingInfo.toJson());
                resultJson.put("start_time", startTime);
                resultJson.put("end_time", endTime);
                resultJson.put("expiry_time", expiryTime);
                resultJson.put("update_time", updateTime);
                resultJson.put("operation_type", operationType.getValue());
                resultJson.put("channel_id", channelId);
                jsonObject = resultJson;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            NewsLog.error("OperationMedalRankingInfo", "toJsonObject()| error happened", e);
        }
        return jsonObject;
    }

    /**
     * 根据json对象来解析
     *
     * @param jsonObject json对象
     * @return 获取实体
     */
    public static OperationMedalRankingInfo fromJson(JSONObject jsonObject) {
        // The instance is created before any checks, so this method never returns null. Null input
        // or an unrecognised operation_type leaves every field at its default, with operationType
        // and rankingInfo null.
        OperationMedalRankingInfo operationMedalinfo = new OperationMedalRankingInfo();
        if (null != jsonObject) {
            try {
                // 占位，使JSONException的捕获合法
                if (false) {
                    throw (JSONException) null;
                }
                //运营类型
                OperationType operationType = OperationType.fromValue(jsonObject.optString("operation_type"));
                // Only "1" and "2" are recognised; any other operation_type skips parsing
                // entirely, including the nested ranking.
                if (null != operationType) {
                    //获取开始时间
                    long startTime = jsonObject.optLong("start_time");
                    //结束时间
                    long endTime = jsonObject.optLong("end_time");
                    //过期时间
                    long expiryTime = jsonObject.optLong("expiry_time");
                    //更新时间
                    long updateTime = jsonObject.optLong("update_time");
                    //栏目id
                    String channelId = jsonObject.optString("channel_id");
                    //运营栏目 -- 排名解析
                    MedalRankingInfo medalRankingInfo = MedalRankingInfo.fromJson(jsonObject.optJSONObject("ranking_info"));
                    operationMedalinfo.setStartTime(startTime);
                    operationMedalinfo.setEndTime(endTime);
                    // A missing expiry_time is stored as 0 here, whereas OperationDetailInfo falls
                    // back to end_time. So end_time 200 with no expiry key gives expiryTime 0.
                    operationMedalinfo.setExpiryTime(expiryTime);
                    operationMedalinfo.setUpdateTime(updateTime);
                    operationMedalinfo.setUrl(channelId);
                    // MedalRankingInfo.fromJson returns an instance even when ranking_info is
                    // missing or not an object, so rankingInfo is non-null whenever a type was
                    // recognised.
                    operationMedalinfo.setRankingInfo(medalRankingInfo);
                    operationMedalinfo.setOperationType(operationType);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                NewsLog.error("OperationMedalRankingInfo", "parseFromJson()| error happened", e);
            }
        }
        return operationMedalinfo;
    }

    @Override
    public final String toString() {
        return "OperationMedalRankingInfo{" +
                "mMedalRankingInfo=" + rankingInfo +
                ", mOperationType=" + operationType +
                ", mStartTime=" + startTime +
                ", mEndTime=" + endTime +
                ", mExpiryTime=" + expiryTime +
                ", mUpdateTime=" + updateTime +
                ", mChannelId='" + channelId + '\'' +
                '}';
    }
}
