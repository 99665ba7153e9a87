/*
 * Carries the full recognised text, joined from all partial results, to speech bus subscribers.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 语音识别过程的返回消息
 */

public final class ResultMessage extends EventBaseParam {

    public String result;

    public ResultMessage(String result) {
        super(null, null);
        this.result = result;
    }

}
