/*
 * Converts an engine RecognitionResult into its text plus a flag telling whether more results
 * follow; RecoHandler uses the flag to decide when a session ends.
 */
package com.iflytek.news.business.reco;

import com.iflytek.speech.result.RecognitionResult;

import java.io.Serializable;

/**
 * 语音识别结果
 *
 */

public final class RecoResult implements Serializable {

    /**
     * 识别结果
     */
    private String content;

    /**
     * 识别结果类型
     */
    private RecoType type;

    /**
     * 是否为最后一条
     */
    private boolean lastFlag = true;

    /**
     * 默认构造器
     */
    public RecoResult() {
        super();
    }


    /**
     * 根据语音识别结果构造
     *
     * @param iatResult 语音识别结果
     */
    public RecoResult(RecognitionResult iatResult) {
        // A null result leaves content and type null and lastFlag true, so it counts as the final
        // one. Otherwise engine type 0 marks a partial result and any other value a final one, and
        // type is always set to sms.
        if (iatResult != null) {
            // 内容
            this.content = iatResult.text;
            // 短信息
            this.type = RecoType.sms;
            if (iatResult.type == 0) {
                lastFlag = false;
            }
        }
    }

    /**
     * 获取 语音识别结果
     *
     * @return String
     */
    public final String getContent() {
        return this.content;
    }

    /**
     * 判断是否为最后一条
     *
     * @return boolean
     */
    public final boolean isLastFlag() {
        return lastFlag;
    }

    @Override
    public final String toString() {
        return "RecoResult{"
                + "mContent='" + content + '\''
                + ", mRecoType=" + type
                + ", mLastFlag=" + lastFlag
                + '}';
    }

}
