/*
 * Contract through which the recognition dialog reports recognized text or an error code.
 */
package com.iflytek.news.ui.speech.reco;

/**
 * 语音识别器返回的结果回调
 */
interface RecoCallback {

    void onResult(String result);

    void onError(String code);

}
