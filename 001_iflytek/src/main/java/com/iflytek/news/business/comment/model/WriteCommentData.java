/*
 * Serializable holder for a comment or reply being written: its text, the file path of a voice
 * recording and that recording's length. There are no checks, so any part may be null or zero.
 * toString labels the object WriteCmtData.
 */
package com.iflytek.news.business.comment.model;

import java.io.Serializable;

/**
 * 写评论/回复 时暂存的数据
 */

public final class WriteCommentData implements Serializable  {

    private String writeContent;//写入内容
    private String writeAudioPath;//语音评论路径（文件路径）
    /**
     * Stays 0 until set, in whatever unit the caller passes.
     */
    private long writeAudioLength;//语音时长

    public final String getWriteContent() {
        return writeContent;
    }

    public final void setWriteContent(String writeContent) {
        this.writeContent = writeContent;
    }

    public final String getWriteAudioPath() {
        return writeAudioPath;
    }

    public final void setWriteAudioPath(String writeAudioPath) {
        this.writeAudioPath = writeAudioPath;
    }

    public final long getWriteAudioLength() {
        return writeAudioLength;
    }

    public final void setWriteAudioLength(long writeAudioLength) {
        this.writeAudioLength = writeAudioLength;
    }

    @Override
    public final String toString() {
        return "WriteCmtData{" +
                "mWriteContent='" + writeContent + '\'' +
                ", mWriteAudioPath='" + writeAudioPath + '\'' +
                ", mWriteAudioLength=" + writeAudioLength +
                '}';
    }
}
