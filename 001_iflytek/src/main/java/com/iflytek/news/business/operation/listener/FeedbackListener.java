package com.iflytek.news.business.operation.listener;

/**
 * 意见反馈监听接口
 *
 */
public interface FeedbackListener {
    // 用户反馈接口
    void onFeedback(final String feedText, final String contact);
}
