/*
 * Adapts JsonParser for morning-news entries by passing the JSON object unchanged to
 * OperationDetailInfo.fromJson.
 */
package com.iflytek.news.business.operation;

import com.iflytek.news.business.operation.base.JsonParser;
import com.iflytek.news.business.operation.model.OperationDetailInfo;

import org.json.JSONObject;

public final class MorningNewsParser implements JsonParser {

	@Override
	public final Object parse(JSONObject json) {
		return OperationDetailInfo.fromJson(json);
	}
}
