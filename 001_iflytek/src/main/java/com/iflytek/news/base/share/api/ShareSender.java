package com.iflytek.news.base.share.api;

import android.content.Context;

import com.iflytek.news.base.share.model.ShareContent;

/**
 * Share sender.
 */
public interface ShareSender {

    /**
     * Send share.
     * @param context the context
     * @param shareContent the share content
     */
    void send(Context context, ShareContent shareContent);


}
