/*
 * Read-side contract for a list response: exposes the parsed news, channel and page data plus the
 * raw JSON, and accepts the URL it came from.
 */
package com.iflytek.news.business.operation.base;

import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationType;

import org.json.JSONObject;

public interface ListResponse {

    public NewsInfo getNewsList();

    public void setUrl(String url);

    public MedalRankingInfo getChannelInfo();

    public OperationType getPageInfo();

    public JSONObject getJson();

}
