package com.iflytek.news.ui.speech.reco;

/**
 * Receives the text of a finished voice input.
 */
public interface RecoResultListener {

    void onRecoResult(String result);
}
