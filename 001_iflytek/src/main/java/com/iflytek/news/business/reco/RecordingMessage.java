/*
 * Posted once recording begins, when the state moves from INITIAL to RECORDING.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程的录音中消息
 */

public final class RecordingMessage extends EventBaseParam {

    public RecordingMessage() {
        super(null, null);
    }

}
