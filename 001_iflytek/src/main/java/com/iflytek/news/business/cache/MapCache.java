/*
 * Wraps a concurrent map and lets subclasses decide through checkValue whether a stored value is
 * still valid. Every operation refuses null keys, and each put or remove stamps lastModified.
 */
package com.iflytek.news.business.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 支持有效性判断的Map结构
 * <p>子类可以重载checkValue判断一个DATA是否有效
 */
public abstract class MapCache<PARAM, DATA> implements KeyValueStore<PARAM, DATA> {

	protected Map<PARAM, DATA> map = new ConcurrentHashMap<PARAM, DATA>();
	protected long lastModified = System.currentTimeMillis();

	@Override
	public final boolean containsKey(final PARAM name) {
		return name == null ? false : this.map.containsKey(name);
	}

	@Override
	public final boolean isValid(final PARAM paramKey) {
		// An absent key reaches checkValue as null, so implementations must accept null.
		return paramKey == null ? false : checkValue(this.map.get(paramKey));
	}

	@Override
	public boolean put(final PARAM paramKey, final DATA param) {
		if (paramKey == null) {
			return false;
		}
		// ConcurrentHashMap rejects null values, so a null value removes the key instead.
		if (param == null) {
			this.map.remove(paramKey);
		} else {
			this.map.put(paramKey, param);
		}
		this.lastModified = System.currentTimeMillis();
		return true;
	}

	@Override
	public final DATA get(final PARAM paramKey) {
		return paramKey == null ? null : this.map.get(paramKey);
	}

	/**
	 * 判断数据是否有效
	 */
	protected abstract boolean checkValue(DATA value);

	public boolean remove(final PARAM paramKey) {
		if (paramKey == null) {
			return false;
		}
		this.map.remove(paramKey);

		this.lastModified = System.currentTimeMillis();
		return true;
	}

}
