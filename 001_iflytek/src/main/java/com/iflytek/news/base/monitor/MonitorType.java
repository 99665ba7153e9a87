/*
 * The kinds of monitor MonitorManager can build: call state, screen on and off, and connectivity.
 */
package com.iflytek.news.base.monitor;

/**
 * 监视器类型
 */
public enum MonitorType {
    phone, screen, network
}
