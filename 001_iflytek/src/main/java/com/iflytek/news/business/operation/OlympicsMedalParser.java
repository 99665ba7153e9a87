/*
 * Parses an Olympic medal entry by passing the JSON object straight to
 * OperationMedalRankingInfo.fromJson.
 */
package com.iflytek.news.business.operation;

import com.iflytek.news.business.operation.base.JsonParser;
import com.iflytek.news.business.operation.model.OperationMedalRankingInfo;

import org.json.JSONObject;

public final class OlympicsMedalParser implements JsonParser {
	@Override
	public final Object parse(JSONObject json) {
		return OperationMedalRankingInfo.fromJson(json);
	}
}
