/*
 * Receives the QQ share result callbacks and only logs cancel, completion or error. It keeps its
 * owning adapter but never reads it, and it reports nothing back to the share flow.
 */
package com.iflytek.news.base.share.adapter;

import com.iflytek.common.util.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ share callback.
 */
final class QQShareListener implements IUiListener {

    final QQShareAdapter owner;


    /**
     * Constructor with owner instance.
     * @param owner the owner instance
     */
    QQShareListener(QQShareAdapter owner) {
        this.owner = owner;
    }


    /**
     * No callback here retries the share or shows any message to the user.
     */
    @Override
    public void onCancel() {
        // user cancel
        if (Logger.isEnabled()) {
            Logger.debug("QQShareAdapter", "onCancel() user cancel");
        }
    }


    @Override
    public void onComplete(Object result) {
        // share success.
        if (Logger.isEnabled()) {
            Logger.debug("QQShareAdapter", "onComplete() result = " + result);
        }
    }


    @Override
    public void onError(UiError error) {
        if (Logger.isEnabled()) {
            Logger.debug("QQShareAdapter", "onError() error info = " + error);
        }
    }


}
