/*
 * Lets a caller register a login callback under a source key and start the pending anonymous
 * login.
 */
package com.iflytek.news.business.operation.listener;

import com.iflytek.news.business.operation.adapter.LoginCallback;

/**
 * 匿名登录接口
 */
public interface LoginListener {
    /**
     * 注册匿名登录回调
     *
     * @param source
     * @param cb
     */
    void registerCallback(String source, LoginCallback cb);

    void initPendingRecords();
}
