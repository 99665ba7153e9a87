/*
 * View contract that receives the filtered recognition text from the presenter.
 */
package com.iflytek.news.ui.speech.reco;

/**
 * 语音识别视图接口
 */
public interface RecoView {
    void onResult(String result);

}
