/*
 * Holds one speech-synthesis progress report: the text positions of the previous and current step
 * and the matching text. Every field has a setter, but only the two positions have getters; the
 * content strings are readable only through toString.
 */
package com.iflytek.news.business.tts.event;

/**
 * 语音合成进度的回调信息
 */
public final class SynthesizeProgress {
    private int lastTxtPos;
    private int currentTxtPos;

    private String prevContent;
    private String currentContent;

    public final void setPrevContent(final String prevContent) {
        this.prevContent = prevContent;
    }

    public final void setCurrentContent(final String currentContent) {
        this.currentContent = currentContent;
    }

    public final int getCurrentTxtPos() {
        return this.currentTxtPos;
    }

    public final void setCurrentTxtPos(final int currentTxtPos) {
        this.currentTxtPos = currentTxtPos;
    }

    public final int getLastTxtPos() {
        return this.lastTxtPos;
    }

    public final void setLastTxtPos(final int lastTxtPos) {
        this.lastTxtPos = lastTxtPos;
    }

    @Override
    public final String toString() {
        // Used for logging; a content that was never set prints as null.
        return "SynthesizeProgress{mPrevContent='" + this.prevContent + '\''
               + ", mCurrentContent='" + this.currentContent + '\''
               + ", mLastTxtPos=" + this.lastTxtPos + ", mCurrentTxtPos=" + this.currentTxtPos + '}';
    }
}
