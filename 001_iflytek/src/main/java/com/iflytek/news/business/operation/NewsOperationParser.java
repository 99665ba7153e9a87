/*
 * Turns a stored or received JSON object into a NewsOperationInfo through its fromJson factory;
 * both operation types use it.
 */
package com.iflytek.news.business.operation;

import com.iflytek.news.business.operation.base.JsonParser;
import com.iflytek.news.business.operation.model.NewsOperationInfo;

import org.json.JSONObject;

/**
 * 早报，奥运金牌榜都是存放在同一个地方，所以用同一个Parser解析
 * 
 */
public final class NewsOperationParser implements JsonParser {

	@Override
	public final Object parse(JSONObject json) {
		return NewsOperationInfo.fromJson(json);
	}
}
