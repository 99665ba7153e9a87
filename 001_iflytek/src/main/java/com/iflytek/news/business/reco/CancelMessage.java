/*
 * Posted on the speech bus when a recognition session is cancelled, carrying no data.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程中的取消识别消息
 */

public final class CancelMessage extends EventBaseParam {

    public CancelMessage() {
        super(null, null);
    }
}
