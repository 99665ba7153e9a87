/*
 * Screen state values that ScreenReceiver posts on the MAIN bus.
 */
package com.iflytek.news.base.monitor.event;

/**
 * 屏幕状态变化事件
 */
public enum ScreenState {
    SCREEN_OFF, SCREEN_ON
}
