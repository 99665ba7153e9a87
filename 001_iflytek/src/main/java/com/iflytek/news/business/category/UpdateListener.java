/*
 * Callback that receives a result or error string after a suggestion request.
 */
package com.iflytek.news.business.category;

/**
 * 结果处理监听
 * 
 */
public interface UpdateListener {
    void onResult(String info);
}
