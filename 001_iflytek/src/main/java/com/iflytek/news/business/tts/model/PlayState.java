package com.iflytek.news.business.tts.model;

/**
 * The four states a broadcast player can report.
 */
public enum PlayState {
    // 未播放
    idle,
    // 准备播放
    prepare,
    // 播放
    play,
    // 暂停播放
    pause
}
