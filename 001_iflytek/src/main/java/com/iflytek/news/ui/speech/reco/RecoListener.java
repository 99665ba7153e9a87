package com.iflytek.news.ui.speech.reco;

/**
 * The listener SpeechRecognizer takes; the same callback as RecoResultListener.
 */
public interface RecoListener extends RecoResultListener {
}
