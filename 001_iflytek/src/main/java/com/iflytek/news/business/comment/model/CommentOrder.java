/*
 * Orders a comment list can be requested in: all, hot or latest.
 */
package com.iflytek.news.business.comment.model;

/**
 * 评论列表 排序方式
 */
public enum CommentOrder {
    all, hot, latest
}
