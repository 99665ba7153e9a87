/*
 * Carries a recognition error code, as text, and its description to bus subscribers.
 */
package com.iflytek.news.business.reco;

import com.iflytek.news.business.event.EventBaseParam;

public final class ErrorMessage extends EventBaseParam {

    public ErrorMessage(String code, String tip) {
        super(code, tip);
    }
}
