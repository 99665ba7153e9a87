package com.iflytek.news.ui.thumb;

/**
 * 缩略图保存动作回调接口
 */
public interface SaveActionListener {

    /**
     * 请求保存
     */
    void onSaveRequested();
}
