/*
 * Serializable model of one reply to a comment: who wrote it, whom it answers, its text or voice
 * content, its like data and its creation time. A voice reply keeps a remote URL, a local path and
 * a recorded length alongside the voice flag. The fields are plain getters and setters with no
 * validation, so any of them may be null or zero until set.
 */
package com.iflytek.news.business.comment.model;

import java.io.Serializable;

import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 评论回复
 */
public final class CommentReplyInfo implements Serializable {

    private String replyId;//评论回复id
    /**
     * Has a getter but no setter, so nothing in this class assigns it.
     */
    private String replyTo;
    private UserInfo2 userInfo;//回复发表用户信息
    private String content;//回复文本内容
    private UserInfo2 replyToUserInfo;//被回复的用户信息
    private UpData upData;

    /**
     * Stays 0 until setCreateTime is called, and the units are whatever the caller passes.
     */
    private long createTime = 0;
    /**
     * Defaults to a reply to a comment. setReplyType is the only way to change it, and apart from
     * toString nothing here reads it back.
     */
    private ReplyType replyType = ReplyType.reply_comment;// 默认为回复评论
    private String voiceUrl;

    private boolean voice; //是否为语音评论
    private String voicePath;  //语音本地路径
    /**
     * Defaults to 0, so a text reply reports no recorded length.
     */
    private long voiceLength;  //录音时长


    public final String getReplyId() {
        return replyId;
    }

    public final void setReplyId(String replyID) {
        this.replyId = replyID;
    }

    public final String getReplyTo() {
        return replyTo;
    }

    public final UserInfo2 getUserInfo() {
        return userInfo;
    }

    public final void setUserInfo(UserInfo2 userInfo) {
        this.userInfo = userInfo;
    }

    public final String getContent() {
        return content;
    }


    public final void setContent(String content) {
        this.content = content;
    }

    public final UserInfo2 getReplyToUserInfo() {
        return replyToUserInfo;
    }

    public final void setReplyToUserInfo(UserInfo2 replyToUserInfo) {
        this.replyToUserInfo = replyToUserInfo;
    }

    public final UpData getUpData() {
        return upData;
    }

    public final void setUpData(UpData upData) {
        this.upData = upData;
    }

    public final long getCreateTime() {
        return createTime;
    }


    public final void setCreateTime(long creatTime) {
        this.createTime = creatTime;
    }

    public final void setReplyType(ReplyType type) {
        replyType = type;
    }

    public final boolean isVoice() {
        return voice;
    }

    public final void setVoice(boolean voice) {
        this.voice = voice;
    }

    public final String getVoiceUrl() {
        return voiceUrl;
    }

    public final void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public final String getVoicePath() {
        return voicePath;
    }

    public final void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public final long getVoiceLength() {
        return voiceLength;
    }

    public final void setVoiceLength(long voiceLength) {
        this.voiceLength = voiceLength;
    }

    @Override
    public final String toString() {
        // Builds a one-line dump of the fields, quoting only the two ids and the content.
        return "CommentReplyInfo{" +
                "mReplyId='" + replyId + '\'' +
                ", mReplyTo='" + replyTo + '\'' +
                ", mUserInfo=" + userInfo +
                ", mContent='" + content + '\'' +
                ", mReplyToUserInfo=" + replyToUserInfo +
                ", mUpData=" + upData +
                ", mCreateTime=" + createTime +
                ", mReplyType=" + replyType +
                ", mVoiceUrl=" + voiceUrl +
                ", isVoice=" + voice +
                ", mVoicePath=" + voicePath +
                ", mVoiceLength=" + voiceLength +
                ", mVoicePath=" + voicePath + "}";
    }
}
