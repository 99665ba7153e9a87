/*
 * Receives an anonymous login outcome; AnonLoginAdapter passes null for any failure.
 */
package com.iflytek.news.business.operation.adapter;

import com.iflytek.news.business.operation.info.AnonLoginInfo;

/**
 * 登录结果回调
 *
 */
public interface LoginCallback {
    void onLoginResult(AnonLoginInfo result);
}
