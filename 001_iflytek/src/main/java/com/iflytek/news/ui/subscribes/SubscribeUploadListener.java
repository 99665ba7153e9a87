/*
 * Receives the upload result for the subscription list. Only code "000000" clears the store's
 * changed flag. Any other code leaves the flag set, so the next enterMainPage uploads again
 * instead of fetching.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.subscribe.interfaces.ErrorListener;

/**
 * <p/>
 * <p/>
 * 订阅上传结果回调事件
 */
final class SubscribeUploadListener implements ErrorListener {
    final SubscribePresenter presenter;

    SubscribeUploadListener(SubscribePresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * (non-Javadoc)
     *
     * @see com.iflytek.news.business.subscribe.interfaces.ErrorListener#onError(java.lang.String,
     * java.lang.String)
     */
    @Override
    public final void onError(String errorCode, String errorTip) {
        NewsLog.debug("SubscribeListPresenter", "onUploadResult()| errorCode= " + errorCode + " errorTip= " + errorTip);
        if ("000000".equals(errorCode)) {
            presenter.dataHelper.setListChanged(false);
        }
    }
}
