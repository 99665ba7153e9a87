/*
 * Smaller result contract: page info, raw JSON and the source URL.
 */
package com.iflytek.news.business.operation.base;

import com.iflytek.news.business.operation.model.OperationType;

import org.json.JSONObject;

public interface ResultHolder {

    public OperationType getPageInfo();

    void setUrl(String url);

    public JSONObject getJson();

}
