/*
 * Serializable message about a comment or like on an article, filled in by fromProto, which copies
 * values out of a NewsItem. The other members only read those values or print them in toString.
 * The class has no setters, so its fields are written only inside fromProto.
 */
package com.iflytek.news.business.notice.message;

import com.iflytek.news.business.proto.NewsItem;
import com.iflytek.news.business.user.UserInfoConverter;
import com.iflytek.news.business.user.model.UserInfo2;

import java.io.Serializable;

/**
 * 消息对象
 */
public final class MessageDetail implements Serializable {

    /**
     * Message id, taken from the item's title; toString prints it, but it has no getter.
     */
    private String msgId;
    // 评论或点赞的id
    private String cmtId;
    // 评论或点赞的文章id
    private String docId;
    // 评论或点赞的人的信息
    private UserInfo2 user;
    // 被回复的评论内容
    private String replyToContent;
    // 回复或点赞的评论内容
    private String content;
    // 消息类型 评论/点赞
    private MessageType type;
    // 消息创建时间
    private long createTime;

    /**
     * 获取消息中的评论或点赞的id
     */
    public String getCmtId() {
        return cmtId;
    }

    /**
     * 获取消息中的评论或点赞的文章id
     */
    public String getDocId() {
        return docId;
    }

    /**
     * 获取消息中的用户信息
     */
    public UserInfo2 getUser() {
        return user;
    }

    /**
     * 获取消息中的被回复的评论内容
     */
    public String getReplyToContent() {
        return replyToContent;
    }

    /**
     * 获取消息所对应的评论或点赞内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取消息的类型
     */
    public MessageType getType() {
        return type;
    }

    /**
     * 获取消息的创建时间
     */
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public String toString() {
        return "MessageDetail{" +
                "mMsgId='" + msgId + '\'' +
                ", mCmtId='" + cmtId + '\'' +
                ", mDocId='" + docId + '\'' +
                ", mUser=" + user +
                ", mReplyToContent='" + replyToContent + '\'' +
                ", mContent='" + content + '\'' +
                ", mType='" + type + '\'' +
                ", mCreateTime=" + createTime + '}';
    }

    /**
     * Builds a message from a proto item and returns null for a null item. The message travels in
     * the news item's fields: 1 message id, 2 comment id, 3 article id, 4 user, 5 replied text,
     * 6 text, 7 type, 8 time.
     */
    public static MessageDetail fromProto(NewsItem newsItem) {
        if (newsItem == null) {
            return null;
        }

        MessageDetail message = new MessageDetail();

        // Each text field is copied straight from a differently named NewsItem getter: for
        // example, the url holds the comment id and the source holds the article id.
        message.msgId = newsItem.getTitle();

        message.cmtId = newsItem.getUrl();

        message.docId = newsItem.getSource();

        message.replyToContent = newsItem.getAuthor();

        message.content = newsItem.getSummary();

        // The type is read from the item's image field. "comment" gives COMMENT, "up" gives UP,
        // and any other value, null included, leaves the type null, so callers of getType must
        // handle null.
        MessageType type = null;
        if ("comment".equals(newsItem.getImage())) {
            type = MessageType.COMMENT;
        } else if ("up".equals(newsItem.getImage())) {
            type = MessageType.UP;
        }
        message.type = type;

        message.createTime = newsItem.getTimestamp();

        // The user is built from the item's extra field by UserInfoConverter.
        message.user = UserInfoConverter.convert(newsItem.getExtra());

        return message;
    }

}
