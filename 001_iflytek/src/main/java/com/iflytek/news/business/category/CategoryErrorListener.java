package com.iflytek.news.business.category;

/**
 * 获得栏目数据的回调函数
 * 
 */
public interface CategoryErrorListener {
    /**
     * 栏目数据请求的结果回调函数
     * 
     * @param errorCode 错误码，值为"000000"表示成功获得数据， 其他表示错误
     */
    void onResult(String errorCode);
}
