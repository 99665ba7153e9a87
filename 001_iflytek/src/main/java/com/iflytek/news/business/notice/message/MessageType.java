package com.iflytek.news.business.notice.message;

/**
 * 消息类型
 */
public enum MessageType {

    /**
     * fromProto maps the server string "up" to this value.
     */
    UP,         // 赞
    /**
     * Mapped from the string "comment".
     */
    COMMENT     // 评论

}
