package com.iflytek.news.ui.newslist.business.listener;

/**
 * 内容模块回调接口基类
 * 
 */
public interface ActionListener {

    // 由子类实现
}
