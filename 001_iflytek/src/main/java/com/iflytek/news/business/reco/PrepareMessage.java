/*
 * Posted when the engine reports initialisation after a start, with no code or tip.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程中的准备就绪消息
 */

public final class PrepareMessage extends EventBaseParam {

    public PrepareMessage() {
        super(null, null);
    }
}
