package com.iflytek.news.business.subscribe.interfaces;

import com.iflytek.news.business.subscribe.model.CategoryItem;

import java.util.List;

/**
 * 订阅栏目的选择列表相关回调监听
 */
public interface CategoryListListener {
    /**
	 * 选择栏目列表请求的回调
	 * 
	 * @param categories
	 */
	void onSuccess(List<CategoryItem> categories);
    /**
	 * 选择栏目列表相关失败的回调
	 * 
	 * @param errorCode
	 */
	void onError(String errorCode);
}
