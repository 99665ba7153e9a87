/*
 * Receives the outcome of each night-mode skin change.
 */
package com.iflytek.news.ui.nightmode;

/**
 * 夜间模式监听器
 */
public interface NightModeListener {
    void onSkinApplied();
    void onSkinFailed();
}
