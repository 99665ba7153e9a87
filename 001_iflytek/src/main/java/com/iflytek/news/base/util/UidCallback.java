package com.iflytek.news.base.util;

/**
 * 
 * @Description: uid回调
 */
public interface UidCallback {

    /**
     * 获取uid成功
     */
    void onSuccess();
    
    /**
     * 获取uid失败
     */
    void onFailure();
}
