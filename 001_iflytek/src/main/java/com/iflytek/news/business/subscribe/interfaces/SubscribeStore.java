package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.subscribe.model.SubscribeItem;

import java.util.List;

/**
 * 订阅缓存层接口定义
 */
public interface SubscribeStore {
	/**
	 * @return 订阅列表是否有变化
	 */
	boolean isListChanged();

	/**
	 * 设置订阅列表是否有变化
	 * 
	 * @param isChanged
	 */
	void setListChanged(boolean isChanged);

	/**
	 * 删除订阅栏目
	 * 
	 * @param item
	 *            订阅栏目item
	 * @return 是否删除成功
	 */
	boolean remove(SubscribeItem item);

	/**
	 * 添加订阅栏目到指定位置
	 * 
	 * @param item
	 *            订阅栏目item
	 * @param index
	 *            订阅缓存列表索引
	 * @return 是否添加成功
	 */
	boolean addAt(SubscribeItem item, int index);

	/**
	 * 添加订阅栏目列表
	 * 
	 * @param items
	 *            订阅栏目列表集合
	 * @return 是否添加成功
	 */
	boolean addAll(List<SubscribeItem> items);

	/**
	 * 清空订阅栏目列表集合
	 */
	void clear();

	/**
	 * @return 订阅栏目列表集合
	 */
	List<SubscribeItem> getItems();

	/**
	 * @return 订阅栏目列表集合size
	 */
	int size();
}
