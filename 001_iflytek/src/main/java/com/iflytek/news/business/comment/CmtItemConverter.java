/*
 * Maps a protobuf FeedEntry2 into a NewsCommentInfo model. It copies ids, text, voice fields,
 * creation time and reply count, and folds the up count and the user's up flag into a fresh
 * UpData. A null entry yields null, so callers must check the result.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.proto.FeedEntry2;
import com.iflytek.news.business.user.UserInfoConverter;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 评论Item数据转换器
 */
public final class CmtItemConverter {

    public static NewsCommentInfo convert(FeedEntry2 entry) {
        NewsCommentInfo cmt = null;
        if (entry != null) {
            cmt = new NewsCommentInfo();
            cmt.setCmtId(entry.getCmtId());
            cmt.setDocId(entry.getDocId());
            cmt.setContent(entry.getContent());
            cmt.setVoice(entry.getVoice());
            cmt.setVoiceUrl(entry.getVoiceUrl());
            cmt.setVoiceLength(entry.getVoiceLength());
            UpData upData = new UpData();
            upData.setUpCount(entry.getUpCount());
            upData.setUserUpFlag(entry.getUserUpFlag());
            cmt.setUpData(upData);
            cmt.setCreateTime(entry.getCreateTime());
            cmt.setReplyCount(entry.getReplyCount());

            // UserInfo
            UserInfo2 userInfo = UserInfoConverter.convert(entry.getUser());
            if (userInfo != null) {
                cmt.setUserInfo(userInfo);
            }
        }

        return cmt;
    }
}
