/*
 * Kinds of news detail content, each carrying a numeric code from 1 to 3.
 */
package com.iflytek.news.ui.detail;

/**
 * 新闻详情内容类型
 */
enum ContentType {

    Net(1),

    Pic(2),

    Video(3);

    int code;

    ContentType(int code) {
        this.code = code;
    }
}
