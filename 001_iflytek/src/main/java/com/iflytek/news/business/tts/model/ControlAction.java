package com.iflytek.news.business.tts.model;

/**
 * 播报器的控制动作
 */
public enum ControlAction {
    /**
     * 点击了播报按钮
     */
    CLICK_BROADCAST_BTN,
    /**
     * 点击了新闻项
     */
    CILCK_NEWS_ITEM,
    /**
     * 点击了新闻详情页按钮
     */
    CLICK_NEWS_DETAIL_BTN,
    /**
     * 点击了新闻列表页按钮
     */
    CLICK_NEWS_LIST_BTN,
    /**
     * 调节语速
     */
    ADJUST_SPEED,
    /**
     * 选择播音员角色
     */
    CHOOSE_ROLE,
    /**
     * 背景音乐开关
     */
    SWITCH_BACKGROUND_MUSIC,
    /**
     * 自动更新
     */
    AUTO_UPDATE,
}
