/*
 * Builds reply text from the reply-to prefix, the replied-to nickname, a colon and the content,
 * and makes the nickname range clickable for ReplyClickableSpan.
 */
package com.iflytek.news.ui.comment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 回复评论内容SpannableString，用于对回复的人名加入点击事件
 */
public final class ReplySpannableString extends SpannableString {

    //回复数据
    private final CommentReplyInfo replyData;

    //被回复人信息
    final UserInfo2 replyUser;

    //视图事件响应执行器
    final UserInfoClickCallback2 clickCallback;
    //点击事件响应
    private ClickableSpan clickSpan = new ReplyClickableSpan(this);

    public ReplySpannableString(CommentReplyInfo entity, UserInfoClickCallback2 actionCallback) {
        // The entity, its reply-to user and that user's nickname must all be non-null, because the
        // span range below uses the nickname's length.
        super("回复" + entity.getReplyToUserInfo().getNickName() + "：" + entity.getContent());
        replyData = entity;
        replyUser = entity.getReplyToUserInfo();
        // The span starts right after the two-character prefix. For the nickname Tom it covers
        // characters 2 to 5, which is exactly "Tom".
        setSpan(clickSpan, 2, replyUser.getNickName().length() + 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // The callback can be assigned after setSpan because the span reads it only when clicked.
        this.clickCallback = actionCallback;
    }
}
