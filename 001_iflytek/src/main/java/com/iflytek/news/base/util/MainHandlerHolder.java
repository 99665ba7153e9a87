/*
 * Keeping the instance here delays MainHandler creation until getHandler first touches this class.
 */
package com.iflytek.news.base.util;

/**
 * 
 * @Description: 存放主handler
 */
final class MainHandlerHolder {

    static MainHandler instance = new MainHandler();
}
