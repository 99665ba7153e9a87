/*
 * Maps an Article proto message onto a CommentReplyInfo by reusing the Article's general-purpose
 * fields for reply data. The link becomes the content, the title the reply id, the pinned flag the
 * voice marker, the category the voice URL, the image and video the two users, and count and
 * featured the like data.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.proto.Article;
import com.iflytek.news.business.user.UserInfoConverter;
import com.iflytek.news.business.user.model.UserInfo2;

public final class CommentItemMapper {

    public static CommentReplyInfo toCommentItem(Article article) {
        // Null input yields null, so callers must check the result before using it.
        if (article == null) {
            return null;
        }

        CommentReplyInfo commentReplyInfo = new CommentReplyInfo();
        commentReplyInfo.setContent(article.getLink());
        commentReplyInfo.setCreateTime(article.getTimestamp());
        commentReplyInfo.setReplyId(article.getTitle());
        commentReplyInfo.setVoice(article.isPinned());
        commentReplyInfo.setVoiceUrl(article.getCategory());
        commentReplyInfo.setVoiceLength(article.getDuration());
        UserInfo2 userInfo2 = UserInfoConverter.convert(article.getImage());
        // Each user is set only when the converter returns one, so a missing user leaves the
        // reply's default value.
        if (userInfo2 != null) {
            commentReplyInfo.setUserInfo(userInfo2);
        }
        UserInfo2 replyToUserInfo2 = UserInfoConverter.convert(article.getVideo());
        if (replyToUserInfo2 != null) {
            commentReplyInfo.setReplyToUserInfo(replyToUserInfo2);
        }
        // A fresh UpData is attached every time, so getUpData on a mapped reply is not null.
        UpData upData = new UpData();
        upData.setUpCount(article.getCount());
        upData.setUserUpFlag(article.isFeatured());
        commentReplyInfo.setUpData(upData);

        return commentReplyInfo;
    }
}
