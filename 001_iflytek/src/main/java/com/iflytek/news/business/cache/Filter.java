package com.iflytek.news.business.cache;

/**
 * 过滤器
 * @param <DATA>
 *            目标类型
 * @param <QUERY>
 *            查询类型
 */
public interface Filter<DATA, QUERY> {

	/**
	 * 测试目标是否匹配
	 * @param value
	 *            目标值
	 * @return 匹配为true
	 */
	boolean matches(DATA value);
}
