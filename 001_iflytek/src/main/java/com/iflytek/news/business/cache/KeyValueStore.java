/*
 * Defines a keyed store with lookup, insertion, a presence check and a per-key validity check.
 */
package com.iflytek.news.business.cache;

/**
 * 键值对结构
 */
public interface KeyValueStore<PARAM, DATA> {
	
	boolean containsKey(final PARAM paramKey);
	
	boolean put(final PARAM paramKey, final DATA param);
	
	/** 该paramKey相应数据是否有效 */
	boolean isValid(final PARAM paramKey);
	
	/** 通过key获得 */
	DATA get(final PARAM paramKey);
	
}
