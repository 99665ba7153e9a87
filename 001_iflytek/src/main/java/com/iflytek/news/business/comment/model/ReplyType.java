package com.iflytek.news.business.comment.model;

/**
 * 回复类型
 */

public enum ReplyType {
    /**
     * reply_comment is the default type of a new CommentReplyInfo.
     */
    reply_news, //回复资讯
    reply_comment //回复评论
}
