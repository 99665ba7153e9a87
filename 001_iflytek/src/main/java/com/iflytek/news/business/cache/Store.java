package com.iflytek.news.business.cache;

/**
 * 数据仓库
 */
public interface Store<DATA> {

}
