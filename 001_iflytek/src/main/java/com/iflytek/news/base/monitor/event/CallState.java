package com.iflytek.news.base.monitor.event;

/**
 * 电话状态变化事件
 */
public enum CallState {
    CALL_STATE_IDLE,//空闲
    CALL_STATE_RINGING,//振铃
    CALL_STATE_OFFHOOK,//摘机
}
