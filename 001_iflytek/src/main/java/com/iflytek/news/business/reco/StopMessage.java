/*
 * Posted when the user stops recording and when the engine begins waiting for the result.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程中的停止识别消息
 */

public final class StopMessage extends EventBaseParam {

    public StopMessage() {
        super(null, null);
    }
}
