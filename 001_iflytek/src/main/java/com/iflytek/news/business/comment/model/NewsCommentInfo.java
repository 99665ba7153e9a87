/*
 * Serializable model of one comment on a news item: its comment id and news document id, the
 * author, the text or voice content, the like data, the reply count and the creation time. A voice
 * comment keeps a remote URL, a local file path and a recorded length alongside the voice flag.
 * The fields are plain getters and setters with no checks. NewsCommentDetail wraps an instance and
 * forwards its reads to it.
 */
package com.iflytek.news.business.comment.model;

import java.io.Serializable;

import com.iflytek.news.business.event.UpData;
import com.iflytek.news.business.user.model.UserInfo2;

/**
 * 新闻（文本）评论信息
 */

public final class NewsCommentInfo implements Serializable {

    private String cmtId;//评论id
    private String docId;//新闻唯一id
    private UserInfo2 userInfo;//评论用户信息

    private String content;//评论文本
    private UpData upData;//点赞
    /**
     * Starts at 0, so a comment with no reply data reports no replies.
     */
    private int replyCount = 0;//回复数
    private long createTime = 0;//创建时间

    private String voiceUrl;//语音url

    /**
     * false by default, so a comment reads as text until setVoice(true) is called.
     */
    private boolean voice = false;//是否为语音评论
    private String voicePath;  //语音本地路径
    /**
     * Defaults to 0, the length reported for a comment with no recording.
     */
    private long voiceLength = 0;  //录音时长


    public final String getDocId() {
        return docId;
    }

    public final void setDocId(String docId) {
        this.docId = docId;
    }

    public final String getCmtId() {
        return cmtId;
    }

    public final void setCmtId(String cmtId) {
        this.cmtId = cmtId;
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

    public final UpData getUpData() {
        return upData;
    }

    public final void setUpData(UpData upData) {
        this.upData = upData;
    }

    public final int getReplyCount() {
        return replyCount;
    }


    public final void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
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
        // Builds the dump step by step so that the user info and like data are left out when null
        // rather than printed as null.
        StringBuilder sb = new StringBuilder();
        sb.append("NewsCommentInfo{");
        sb.append("mCmtId='" + cmtId + '\'');
        sb.append("mDocId='" + docId + '\'');
        if (userInfo != null) {
            sb.append(", mUserInfo=" + userInfo.toString());
        }
        // The content is quoted, while the voice URL and path below are not.
        sb.append(", mContent='" + content + "\'");
        sb.append(", mReplyCount=" + replyCount);
        sb.append(", mCreatTime=" + createTime);
        sb.append(", isVoice=" + voice);
        sb.append(", mVoiceUrl=" + voiceUrl);
        sb.append(", mVoicePath=" + voicePath);
        sb.append(", mVoiceLength=" + voiceLength);
        if (upData != null) {
            sb.append(upData.toString());
        }
        sb.append('}');
        return sb.toString();
    }
}
