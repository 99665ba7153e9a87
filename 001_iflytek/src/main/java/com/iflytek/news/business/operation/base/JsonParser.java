/*
 * Contract for turning a JSONObject into a value of type T.
 */
package com.iflytek.news.business.operation.base;

import org.json.JSONObject;

public interface JsonParser<T> {

	public T parse(JSONObject json);

}
