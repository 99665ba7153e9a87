/*
 * Holds one operation column whose content is a single news item: the OperationType, start, end
 * and expiry times, a channel id, and a NewsInfo built from the same flat JSON object. As a
 * ListResponse it returns the item from getNewsList and null from getChannelInfo;
 * OperationMedalRankingInfo does the reverse. fromJson reads both the column fields and the news
 * fields from one level of JSON, and getJson flattens them back into the same keys.
 */
package com.iflytek.news.business.operation.model;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.base.ListResponse;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 描述：运营栏目详情信息
 */
public final class OperationDetailInfo implements ListResponse, Serializable {
    /**
     * 新闻信息
     */
    private NewsInfo      newsInfo;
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
     * 运营栏目过期时间
     */
    private long          expiryTime;
    /**
     * 栏目id
     */
    private String        channelId;

    @Override
    public final NewsInfo getNewsList() {
        return newsInfo;
    }

    @Override
    public final MedalRankingInfo getChannelInfo() {
        // This column type carries no medal ranking, so the ranking accessor always returns null.
        return null;
    }

    /**
     * 设置新闻信息
     *
     * @param newsInfo 新闻信息
     */
    public final void setNewsInfo(NewsInfo newsInfo) {
        this.newsInfo = newsInfo;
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

    /**
     * 获取运营栏目过期时间
     *
     * @return 运营栏目过期时间
     */
    public final long getExpiryTime() {
        return expiryTime;
    }

    /**
     * 设置运营栏目过期时间
     *
     * @param expiryTime 运营栏目过期时间
     */
    public final void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    @Override
    public final void setUrl(String url) {
        // The channel id is kept both on this object and on the NewsInfo, so the two stay in step
        // when a NewsInfo is already present. If none is set, only the local field changes.
        this.channelId = url;
        if (newsInfo != null) {
            newsInfo.setChannelId(url);
        }
    }

    @Override
    public final OperationType getPageInfo() {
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
     * 根据json对象来解析
     *
     * @param jsonObject 新闻信息
     * @return 实体对象
     */
    public static OperationDetailInfo fromJson(JSONObject jsonObject) {
        OperationDetailInfo operationDetailInfo = null;
        if (null != jsonObject) {
            try {
                //运营类型
                OperationType operationType = OperationType.fromValue(jsonObject.optString("operation_type"));
                // An unrecognised type produces no object, so the method returns null, as it does
                // for null input or any exception.
                if (null != operationType) {
                    //获取开始时间
                    long startTime = jsonObject.optLong("start_time");
                    //结束时间
                    long endTime = jsonObject.optLong("end_time");
                    //过期时间
                    long expiryTime = jsonObject.optLong("expiry_time", endTime);
                    //栏目id
                    String channelId = jsonObject.optString("channel_id");

                    // By this point expiryTime equals endTime if expiry_time was absent. For
                    // example, {"operation_type":"1","start_time":100,"end_time":200} gives 200
                    // for both.
                    OperationDetailInfo operationDetailinfo = new OperationDetailInfo();
                    operationDetailinfo.setOperationType(operationType);
                    operationDetailinfo.setStartTime(startTime);
                    operationDetailinfo.setEndTime(endTime);
                    operationDetailinfo.setExpiryTime(expiryTime);
                    // setUrl runs before setNewsInfo, so here it only sets channelId. The same id
                    // is copied into the NewsInfo separately further down.
                    operationDetailinfo.setUrl(channelId);

                    String newsId = jsonObject.optString("id");
                    NewsCategory newsCategory = NewsCategory.fromName(jsonObject.optString("news_type"));
                    // When NewsCategory.fromName gives null for news_type, the news category is
                    // used, so the item always has a type.
                    if (null == newsCategory) {
                        newsCategory = NewsCategory.news;
                    }
                    String newsTitle = jsonObject.optString("news_title");
                    long updateTime = jsonObject.optLong("update_time");
                    String action = jsonObject.optString("action");
                    String actionUrl = jsonObject.optString("action_url");
                    // Missing speech and like keys become false and 0.
                    boolean canSpeech = jsonObject.optBoolean("speech");
                    int likeCount = jsonObject.optInt("like");
                    String shareUrl = jsonObject.optString("share_url");
                    String sessionId = jsonObject.optString("session_id");

                    NewsInfo newsInfo = new NewsInfo();
                    newsInfo.setNewsId(newsId);
                    newsInfo.setInfoType(newsCategory);
                    newsInfo.setNewsTitle(newsTitle);
                    newsInfo.setUpdateTime(updateTime);
                    newsInfo.setAction(action);
                    newsInfo.setActionUrl(actionUrl);
                    newsInfo.setCanSpeech(canSpeech);
                    newsInfo.setLikeCount(likeCount);
                    newsInfo.setShareUrl(shareUrl);
                    newsInfo.setChannelId(channelId);
                    newsInfo.setSessionId(sessionId);

                    operationDetailinfo.setNewsInfo(newsInfo);
                    operationDetailInfo = operationDetailinfo;
                }
            } catch (Exception e) {
                NewsLog.error("OperationDetailInfo", "parseFromJson()| error happened", e);
            }
        }
        return operationDetailInfo;
    }

    @Override
    public final JSONObject getJson() {
        JSONObject jsonObject = null;
        try {
            JSONObject resultJson = new JSONObject();
            NewsInfo newsInfo = this.newsInfo;
            // Without a NewsInfo the method returns null even though the column fields are set,
            // because every key is written only inside this branch.
            if (null != newsInfo) {
                resultJson.put("id", newsInfo.getNewsId());
                // The category is written by its enum constant name, which fromJson passes back to
                // NewsCategory.fromName.
                resultJson.put("news_type", newsInfo.getInfoType().name());
                resultJson.put("news_title", newsInfo.getNewsTitle());
                resultJson.put("update_time", newsInfo.getUpdateTime());
                resultJson.put("action", newsInfo.getAction());
                resultJson.put("action_url", newsInfo.getActionUrl());
                resultJson.put("speech", newsInfo.getCanSpeech());
                resultJson.put("like", newsInfo.getLikeCount());
                resultJson.put("share_url", newsInfo.getShareUrl());
                resultJson.put("session_id", newsInfo.getSessionId());
                resultJson.put("start_time", startTime);
                resultJson.put("end_time", endTime);
                resultJson.put("expiry_time", expiryTime);
                // A null operationType throws here; the catch logs it and the method returns null,
                // because jsonObject is assigned only after every put succeeds.
                resultJson.put("operation_type", operationType.getValue());
                resultJson.put("channel_id", channelId);
                jsonObject = resultJson;
            }
        } catch (Exception e) {
            NewsLog.error("OperationDetailInfo", "toJsonString()| error happened", e);
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "OperationDetailInfo{" +
                "mNewsInfo=" + newsInfo +
                ", mOperationType=" + operationType +
                ", mStartTime=" + startTime +
                ", mEndTime=" + endTime +
                ", mExpiryTime=" + expiryTime +
                ", mChannelId='" + channelId + '\'' +
                '}';
    }
}
